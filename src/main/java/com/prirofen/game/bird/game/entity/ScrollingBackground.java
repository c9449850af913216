/*
 * Draws a layered parallax background from one shared atlas on a fixed 1280 by 720 layout.
 * scrollLayers moves each layer at its own rate and wraps it at the screen width, and render draws
 * each moving layer twice side by side so the screen always stays covered. The sky is drawn once
 * and never scrolls.
 */
package com.prirofen.game.bird.game.entity;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirofen.game.bird.host.PageHost;

/**
 * 移动背景
 */
public class ScrollingBackground extends GameActor {
	/**
	 * Loaded by the first instance and reused by every later one.
	 */
	static TextureAtlas sceneAtlas = null;
	TextureRegion skyRegion;
    TextureRegion hillRegion;
    TextureRegion cloudRegion;
    TextureRegion treeRegion;
    TextureRegion bushRegion;
    TextureRegion groundRegion;
    int screenWidth = 1280;
    int screenHeight = 720;
    /**
     * The Y values and heights are fixed pixel positions in the 1280 by 720 layout, not taken from
     * the real screen size.
     */
    int skyY=153;
    int cloudY=582;
    int hillY=352;
	int treeY=0;
	int bushY=50;
	int groundY=0;
	int skyHeight=567;
	int cloudHeight=138;
	int hillHeight=261;
	int treeHeight=155;
	int bushHeight=72;
	int groundHeight=118;

    float cloudSpeed=0.2f;
    float hillSpeed=0.4f;
    float treeSpeed=0.6f;
    float bushSpeed=0.8f;

    float groundOffset=0.0f;
    float cloudOffset=0.0f;
    float hillOffset=0.0f;
    float treeOffset=0.0f;
    float bushOffset=0.0f;

    float elapsedTime=0;

	public ScrollingBackground(PageHost game) {
		super(game);
		initRes();
	}
	private void initRes() {
		if(sceneAtlas == null){
			sceneAtlas = new TextureAtlas(Gdx.files.internal("image/scene.txt"));
		}
		Log.i("", "initRes : bgMap is "+ sceneAtlas+ " size is "+sceneAtlas.getRegions().size);
		// Region indexes 1 to 6 of the same name map in turn to sky, hill, cloud, tree, bush and
		// ground.
		skyRegion = sceneAtlas.findRegion("beijing", 1);
		hillRegion = sceneAtlas.findRegion("beijing", 2);
		cloudRegion = sceneAtlas.findRegion("beijing", 3);
		treeRegion = sceneAtlas.findRegion("beijing", 4);
		bushRegion = sceneAtlas.findRegion("beijing", 5);
		groundRegion = sceneAtlas.findRegion("beijing",6);
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		
	}
	@Override
	public void render(SpriteBatch batch, float parentAlpha) {
		super.render(batch, parentAlpha);
		batch.draw( skyRegion,           0, skyY,    screenWidth * 1,   skyHeight);

        // each scrolling layer is drawn twice so the second copy fills the gap left by the first
        batch.draw( cloudRegion,    - cloudOffset, cloudY,    screenWidth * 1,   cloudHeight);
        // The copy starts one pixel early to overlap the first; at offset 300 the first spans -300
        // to 980 and this one 979 to 2259, covering up to 1280.
        batch.draw( cloudRegion,    screenWidth - cloudOffset-1, cloudY,    screenWidth * 1,   cloudHeight);


        batch.draw( hillRegion,    - hillOffset, hillY,    screenWidth * 1,   hillHeight);
        batch.draw( hillRegion,    screenWidth - hillOffset-1, hillY,   screenWidth * 1,   hillHeight);


        batch.draw( treeRegion,        - treeOffset, treeY,     screenWidth * 1,   treeHeight);
        batch.draw( treeRegion,       screenWidth - treeOffset-1, treeY,     screenWidth * 1,   treeHeight);

        batch.draw( bushRegion,        - bushOffset, bushY,     screenWidth * 1,   bushHeight);
        batch.draw( bushRegion,       screenWidth - bushOffset-1, bushY,     screenWidth * 1,   bushHeight);

        // The ground scrolls at full rate, so it moves fastest of all the layers.
        batch.draw( groundRegion,      - groundOffset, groundY,   screenWidth * 1, groundHeight);

        // smooth sliding overlap
        batch.draw( groundRegion,  screenWidth - groundOffset-1, groundY, screenWidth * 1, groundHeight);
	}

	public void scrollLayers(final float deltaTime, final float elapsedTime) {
        // 1x front - background
        groundOffset += deltaTime;
        this.elapsedTime += deltaTime;

        // -- layered = pseudo parallax scrolling --
        cloudOffset += cloudSpeed*deltaTime;
        hillOffset += hillSpeed*deltaTime;
        treeOffset += treeSpeed*deltaTime;
        bushOffset += bushSpeed*deltaTime;

        // Resetting at the screen width is seamless, because at that offset the second copy sits
        // at -1, the same as the first copy at offset 0.
        if ( groundOffset >= screenWidth ) groundOffset = 0;
        if ( cloudOffset >= screenWidth )  cloudOffset = 0;
        if ( hillOffset >= screenWidth )   hillOffset = 0;
        if ( treeOffset >= screenWidth )   treeOffset = 0;
        if ( bushOffset >= screenWidth )   bushOffset = 0;
    }
	public void advanceScroll(float dt) {
        // Scrolling happens only when this is called, since update does not move the layers.
        scrollLayers(dt, 0.0f);		
	}

}
