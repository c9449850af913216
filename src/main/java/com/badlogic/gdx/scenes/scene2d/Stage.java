package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.prirofen.lib.gdx.BasePage2;

/** A page's scene: a root group, the camera looking at it (origin at the lower left) and the batch drawing it.
 * Input does not pass through the stage; the page sends it to its focus groups. */
public class Stage implements Disposable {
	private final OrthographicCamera camera;
	private final SpriteBatch batch;
	private final Group root;

	/** keepAspectRatio is not used: the camera always shows width x height. */
	public Stage (BasePage2 page, float width, float height, boolean keepAspectRatio) {
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		batch = new SpriteBatch();
		root = new Group(page);
		root.a(this);
	}

	/** Scales the root about (0, 0), from design units to the screen. */
	public void setScale (float scaleX, float scaleY) {
		root.setScale(scaleX, scaleY);
	}

	public void addActor (Actor actor) {
		root.b(actor);
	}

	public Group getRoot () {
		return root;
	}

	/** Acts every actor with this frame's delta, at most 1/30 s. */
	public void act () {
		root.a(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	}

	/** Draws the visible actors. */
	public void draw () {
		camera.update();
		if (!root.isVisible()) return;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	@Override
	public void dispose () {
		batch.dispose();
	}

	/** Removes every actor and the root's actions. */
	public void clear () {
		root.clearActions();
		for (int i = root.getChildren().size - 1; i >= 0; i--)
			root.getChildren().get(i).b();
	}

	public Camera getCamera () {
		return camera;
	}
}
