/*
 * Builds a left-moving animated enemy whose Box2D box is smaller than its drawn sprite. The
 * constructor must load the frames before setting the speed, because setSpeedX rebuilds the
 * animation from the frames array. Each update shifts the body by the current speed and removes
 * the eagle from the scene once it has passed fully off the left edge. Rendering advances the
 * animation by the graphics delta on its own timer.
 */
package com.prirofen.game.bird.game.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.prirofen.game.bird.game.GameConfig;
import com.prirofen.game.bird.game.GameWorld;
import com.prirofen.game.bird.game.common.WorldActor;
import com.prirofen.game.bird.host.PageHost;

public class Eagle extends TypedSprite{
	private final static String TAG = Eagle.class.getSimpleName();
	/**
	 * Shared by every eagle and loaded only on first construction, so later eagles reuse the same
	 * textures.
	 */
	static TextureAtlas eagleAtlas;
	Animation animation = null;
	TextureRegion currentFrame;
	TextureRegion[] frames;
	float stateTime;
	private int spriteSize = 80;
	private  GameWorld scene;


	
	public Eagle(PageHost game,GameWorld scene) {
		super(game, 1);
		this.scene = scene;
		loadFrames();
		initPosition();
	}
	
	private void initPosition() { 
		setActorSize(250,250);
		setSpeedX(-GameConfig.eagleStartSpeed);
	}

	private void loadFrames() {
		if(eagleAtlas == null ){
			eagleAtlas  = new TextureAtlas(Gdx.files.internal("image/Enemy_Eagle.txt"));
		}
	
		frames = new TextureRegion[eagleAtlas.getRegions().size];
		for (int i = 0; i < frames.length; i++)	 {
			// Atlas region indexes start at 1, and every region in the atlas is taken as a frame.
			frames[i] = eagleAtlas.findRegion("eagle", i + 1);
		}
		// This initial frame time is replaced as soon as initPosition calls setSpeedX.
		animation = new Animation(1/10f, frames);
		stateTime = 0f;
	}
	
	@Override
	public float getWidth() {
		// The hitbox is trimmed from the drawn size; with the 250 actor width this gives 170.
		return getActorWidth()-spriteSize;
	}

	@Override
	public float getHeight() {
		// With the 250 actor height this gives 250 - 120 - 30 = 100, so the box is 170 by 100.
		return getActorHeight()-spriteSize*1.5f-30;
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		translate(speedX, speedY);
		// remove once the eagle has left the screen on the left
		if(getActorX()<-getActorWidth()){
			scene.removeActor(this);
		}
	}

	
	
	@Override
	public void render(SpriteBatch batch, float parentAlpha) {
		super.render(batch, parentAlpha);
		stateTime += Gdx.graphics.getDeltaTime();
		currentFrame = animation.getKeyFrame(stateTime, true);
		batch.draw(currentFrame, getActorX(), getActorY(), getActorWidth(), getActorHeight());
	}
	@Override
	public void setWorld(World world) {
		super.setWorld(world);
		 BodyDef bodyDef = new BodyDef();  
		 // Eagles pass 1 to TypedSprite, so this picks a static body, which is then moved by
		 // setTransform in translate rather than by physics.
		 bodyDef.type = (bodyType == 0)?BodyType.DynamicBody:BodyType.StaticBody;  
        bodyDef.position.set(getCenterX(), getCenterY());  
        body = world.createBody(bodyDef);  
  
        PolygonShape shape = new PolygonShape();
        float gangBangerHalfWidth = getWidth() *0.5f;  
        float gangBangerHalfHeight = getHeight() *0.5f;  
        shape.setAsBox(gangBangerHalfWidth, gangBangerHalfHeight);  

        // Zero density suits a static body, and the eagle itself is stored as user data so contact
        // handling can find it.
        body.createFixture(shape, 0.0f).setUserData(this);  
  
        // Remember to dispose of any shapes after you're done with them!  
        // BodyDef and FixtureDef don't need disposing, but shapes do.  
        shape.dispose(); 
	}

	@Override
	public void link(WorldActor otherBoxObj) {
		
	}
	
	@Override
	public void setSpeedX(float speedX) {
		
		super.setSpeedX(speedX);
		// faster eagles flap faster
		float animationSpeed = 0.5f/Math.abs(speedX);
		// For example, a speed of -5 gives 0.5 / 5 = 0.1 seconds per frame.
		animation = new Animation(animationSpeed, frames);
		stateTime = 0f;
	}

}
