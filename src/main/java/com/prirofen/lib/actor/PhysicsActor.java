package com.prirofen.lib.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.prirofen.lib.gdx.BasePage2;

/**
 * An actor with a Box2D body; subclasses create the body in setWorld.
 */
public class PhysicsActor extends BaseActor {
	protected Body body;

	public PhysicsActor(BasePage2 stage) {
		super(stage);
	}

	public Body getBody() {
		return body;
	}

	public void addToWorld(World world) {
		setWorld(world);
	}

	public void setWorld(World world) {
	}
}
