/*
 * Creates a static physics strip as wide as the host screen, sitting just below the visible bottom
 * edge, so the bird has something to collide with at the floor. It has no drawing of its own and
 * only exists through the body created in setWorld.
 */
package com.prirofen.game.bird.game.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.prirofen.game.bird.game.common.WorldActor;
import com.prirofen.game.bird.host.PageHost;

//地面
public class Ground extends WorldActor {
	
	public Ground(PageHost game) {
		super(game);
		setup();
	}

	private void setup() {
		setActorPosition(0, -45);
		// The width comes from the host at construction, so a later screen resize does not update
		// it.
		setActorSize(getOwner().getScreenWidth(), 30);
	}

	
	
	@Override
	public float getWidth() {
		return getActorWidth();
	}

	@Override
	public float getHeight() {
		return getActorHeight();
	}

	@Override
	public void setWorld(World world) {
		BodyDef bodyDef = new BodyDef();  
		bodyDef.type = BodyDef.BodyType.StaticBody;  
        // The box is centred on the actor's centre. With width 1280 it spans x 0..1280 and y
        // -45..-15.
        bodyDef.position.set(new Vector2(getCenterX(), getCenterY()));  
        Body body = world.createBody(bodyDef);  
        PolygonShape shape = new PolygonShape();
        float gangBangerHalfWidth = getWidth()/2;  
        float gangBangerHalfHeight = getHeight()/2;  
        shape.setAsBox(gangBangerHalfWidth, gangBangerHalfHeight);  

        // Box2D ignores density on a static body, and the ground stores itself as user data for
        // contact lookup.
        body.createFixture(shape, 1.0f).setUserData(this);  
  
        // Remember to dispose of any shapes after you're done with them!  
        shape.dispose();  
        
	}

	@Override
	public void link(WorldActor otherBoxObj) {
		
	}
}
