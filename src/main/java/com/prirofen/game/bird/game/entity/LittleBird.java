/*
 * Drives the player bird. setFlying switches the vertical speed between rising and falling, update
 * moves the body only while it stays inside the screen limits, and render draws either the flap
 * animation, a fixed gliding frame, or a one-shot collect animation after a contact. The
 * constructor must load the frames before running initState, because setFlapSpeed builds the flap
 * animation from the frames array.
 */
package com.prirofen.game.bird.game.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.prirofen.game.bird.game.GameConfig;
import com.prirofen.game.bird.game.common.WorldActor;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.lib.util.Log2;

public class LittleBird extends MovingSprite{
	private final  String TAG = LittleBird.class.getSimpleName();
	/**
	 * Shared by every bird and loaded only once; the per-bird collect atlas is kept separately so
	 * it can be disposed.
	 */
	static TextureAtlas birdAtlas;
	TextureAtlas collectAtlas;
	Animation flyAnimation,collectAnimation = null;

	TextureRegion[] frames;
	TextureRegion frame,collectFrame; 
	float stateTime;
	float collectTime;
	
	private int spriteSize=80;
	

	 /**
	  * Field initialisers run before the constructor body, so setup already sees the configured
	  * values here.
	  */
	 float flyUpSpeed=GameConfig.flyUpSpeed;
	 float flyDownSpeed=GameConfig.flyDownSpeed;

	private float flapSpeed=GameConfig.flapSpeed;

	private boolean flying=false;
	private boolean  collected = false;


	/**
	 * This is both the base value divided by the flap speed and the upper limit on the frame time.
	 */
	float minFrameTime =0.3f;
	public LittleBird(PageHost game){
		super(game);
		loadFrames();
		initState();
	}
	
	private void loadFrames() {
		if(birdAtlas == null ){
			birdAtlas  = new TextureAtlas(Gdx.files.internal("image/littlebird.txt"));
		}
	
		frames = new TextureRegion[birdAtlas.getRegions().size];
		Log2.debug(TAG, "frames size  is "+birdAtlas.getRegions().size);
		for (int i = 0; i < frames.length; i++)	 {
			// Atlas region indexes start at 1, and every region in the atlas becomes a flap frame.
			frames[i] = birdAtlas.findRegion("littlebird", i + 1);
		}
		flyAnimation = new Animation(1/10f, frames);

		stateTime = 0f;
	}

	@Override
	public float getWidth() {
		return getActorWidth()-spriteSize;
	}

	@Override
	public float getHeight() {
		return getActorHeight()-spriteSize;
	}

	
	protected void initState() {
		setup();
	}

	private void setup() {
		setActorSize(GameConfig.birdWidth, GameConfig.birdHeight);
		setActorPosition(GameConfig.birdStartX, GameConfig.birdStartY);
		setSpeedX(0);
		setFlapSpeed(GameConfig.flapSpeed);

		// The bird begins falling, matching the default of not flying.
		setSpeedY(-flyDownSpeed);
	}
	
	
	 public float getFlapSpeed() {
	        return flapSpeed;
	    }


	protected BodyDef createBodyDef() {
		BodyDef bodyDef = new BodyDef();  
		bodyDef.type = BodyDef.BodyType.DynamicBody;  
        // The body is centred on the actor, so the actor position must already be set before
        // setWorld is called.
        bodyDef.position.set(getCenterX(), getCenterY());  
        return bodyDef;
        
	}
	
	
	protected FixtureDef createFixtureDef() {
		PolygonShape shape = new PolygonShape();
        // 用形状FixtureDef
        float gangBangerHalfWidth = getWidth() * 0.5f;
        float gangBangerHalfHeight = getHeight() * 0.5f;
        // The box is 80 smaller than the drawn size in each direction, so the visible edges extend
        // past the hitbox.
        shape.setAsBox(gangBangerHalfWidth, gangBangerHalfHeight);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1.0f;
        fixtureDef.friction = 0.0f;
        // With zero friction and restitution, a contact neither slows the bird nor bounces it.
        fixtureDef.restitution = 0.0f;
        return fixtureDef;
	}

	public void flyUp() {
		setSpeedY(flyUpSpeed);
	}

	public void flyDown() {
		setSpeedY(-flyDownSpeed);
	}

	@Override
	public void update(float delta) {
		// only move vertically while inside the top and bottom limits
		if(flying&&getActorY()<getOwner().getScreenHeight()-flyUpSpeed-getActorHeight()){
			translate(speedX,speedY);
		}else if(!flying&&getActorY()>(flyDownSpeed-spriteSize)){
			translate(speedX,speedY);
		}else{
			// At either limit the horizontal motion still applies and only the vertical step is
			// dropped.
			translate(speedX,0);
		}
		super.update(delta);
	}
	@Override
	public void render(SpriteBatch batch, float parentAlpha) {
		super.render(batch, parentAlpha);
		if(!collected){
			if(flying){
				stateTime += Gdx.graphics.getDeltaTime();
				frame = flyAnimation.getKeyFrame(stateTime, true);
			}else{
				// When gliding, a single fixed region is shown; the list is zero-based, so the
				// atlas needs at least eight regions.
				frame=birdAtlas.getRegions().get(7);
			}
			batch.draw(frame, getActorX(), getActorY(), getActorWidth(), getActorHeight());
		}else{
			collectTime += Gdx.graphics.getDeltaTime();
			// Looping is off, so once the collect animation ends it stays on its last frame.
			collectFrame = collectAnimation.getKeyFrame(collectTime, false);
			batch.draw(collectFrame, getActorX(), getActorY(), getActorWidth(), getActorHeight());
		}
	}
	@Override
	public void setWorld(World world) {
		
		body=world.createBody(createBodyDef());
		FixtureDef def = createFixtureDef();
		body.createFixture(def).setUserData(this);  
		// The fixture keeps its own copy of the shape, so the shape can be released straight away.
		def.shape.dispose();  
	}
	

	@Override
	public void link(WorldActor otherBoxObj) {
		
		Log2.error(TAG, " 被碰到：otherBoxObj  "+otherBoxObj);
		collected = true;
		// Each contact reloads the atlas, and disposing the previous one keeps repeated contacts
		// from piling up textures.
		if (collectAtlas != null) {
			collectAtlas.dispose();
		}
		collectAtlas  = new TextureAtlas(Gdx.files.internal("image/collection.txt"));

		TextureRegion[] collectFrames = new TextureRegion[collectAtlas.getRegions().size];

		Log2.debug(TAG, "frames size  is "+birdAtlas.getRegions().size);
		
		for (int i = 0; i < collectFrames.length; i++)	 {
			collectFrames[i] = collectAtlas.findRegion("xiaoniao", i + 1);
			Log2.info(TAG, "frame is "+collectFrames[i]);
		}
		collectAnimation = new Animation(1/10f, collectFrames);
		collectTime=0;
	}


	
	  public void setFlying(boolean flying) {
	        this.flying = flying;

	        // The speed sign follows the flag that update uses to choose which screen limit
	        // applies.
	        if (flying ) {
	            flyUp();
	        }else{
	        	flyDown();
	        }
		}


	public void setFlapSpeed(float flapSpeed) {
        this.flapSpeed = flapSpeed;
        // faster flapping gives shorter frames, capped at minFrameTime
        float newFrameTime = minFrameTime / flapSpeed;
        if (newFrameTime > minFrameTime)
            newFrameTime = minFrameTime;

        flyAnimation = new Animation(newFrameTime, frames);

        // The animation is restarted from its first frame whenever the flap speed changes.
        stateTime = 0;
    }

}
