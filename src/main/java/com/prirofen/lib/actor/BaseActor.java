/*
 * Subclasses override update and render instead of the fork's one-letter hooks. The per-frame call
 * runs the base Actor step through super.a and then update, so a subclass that overrides act
 * without calling super skips both.
 */
package com.prirofen.lib.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prirofen.lib.gdx.BasePage2;

/**
 * A fork actor with plainly named hooks: the fork's act runs act and then update, its draw runs
 * render.
 */
public class BaseActor extends Actor {

	public BaseActor(BasePage2 stage) {
		super(stage);
	}

	@Override
	public void a(float delta) {
		act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		render(batch, parentAlpha);
	}

	/**
	 * The base step runs first, so update sees the actor after it has run for this frame.
	 */
	public void act(float delta) {
		super.a(delta);
		update(delta);
	}

	public void update(float delta) {
	}

	public void render(SpriteBatch batch, float parentAlpha) {
	}

	public float getActorX() {
		return j();
	}

	public float getActorY() {
		return k();
	}

	public float getActorWidth() {
		return l();
	}

	public float getActorHeight() {
		return m();
	}

	public void setActorPosition(float x, float y) {
		setPosition(x, y);
	}

	public void setActorSize(float width, float height) {
		setSize(width, height);
	}
}
