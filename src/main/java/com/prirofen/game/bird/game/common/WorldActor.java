package com.prirofen.game.bird.game.common;

import com.badlogic.gdx.physics.box2d.World;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.lib.actor.PhysicsActor;

public abstract class WorldActor extends PhysicsActor {

	PageHost owner;
	World world;

	public WorldActor(PageHost owner) {
		super(owner.getStage());
		this.owner = owner;
	}

	public abstract float getWidth();

	public abstract float getHeight();

	public PageHost getOwner() {
		return owner;
	}

	public float getCenterX() {
		return getActorX() + getActorWidth() * 0.5F;
	}

	public float getCenterY() {
		return getActorY() + getActorHeight() * 0.5F;
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		// keep the actor aligned with its physics body
		if (body != null)
			setPosition(centerXToLeft(body.getPosition().x),
					centerYToBottom(body.getPosition().y));
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public abstract void link(WorldActor nextActor);

	public float centerXToLeft(float x) {
		return x - getWidth() * 0.5F;
	}

	public float centerYToBottom(float y) {
		return y - getHeight() * 0.5F;
	}
}
