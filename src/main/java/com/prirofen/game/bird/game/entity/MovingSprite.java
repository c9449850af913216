/*
 * Holds per-step horizontal and vertical offsets for world actors and applies them by teleporting
 * the physics body. Subclasses set the speeds and call translate each update, so motion depends on
 * calls per frame and is not scaled by delta.
 */
package com.prirofen.game.bird.game.entity;

import com.prirofen.game.bird.game.common.WorldActor;
import com.prirofen.game.bird.host.PageHost;

public abstract class MovingSprite extends WorldActor {
	
	float speedX;
	float speedY;

	public MovingSprite(PageHost game) {
		super(game);
		speedX = 0f;
		speedY = 0f;
	}
	
	public float getSpeedX(){
		return speedX;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
	}

	// In-game movement
	public void translate(float offX, float offY) {
		if (body != null) {
			// Nothing moves until setWorld has created the body, and every call also resets the
			// rotation to 0.
			body.setTransform(body.getPosition().x + offX, body.getPosition().y + offY, 0);
		}
	}

	public void setSpeedX(float speedX) {
		this.speedX = speedX;
	}


	public void setSpeedY(float speedY) {
		this.speedY = speedY;
	}

}
