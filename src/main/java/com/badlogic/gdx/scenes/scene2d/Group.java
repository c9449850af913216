package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.SnapshotArray;
import com.prirofen.lib.gdx.BasePage2;

/** An actor holding children. It always draws them through its own transform (position, origin, scale,
 * rotation), so children are placed in the group's space. */
public class Group extends Actor {
	private final SnapshotArray<Actor> children = new SnapshotArray<Actor>(Actor.class);
	private final Matrix4 localTransform = new Matrix4();
	private final Matrix4 worldTransform = new Matrix4();
	private final Matrix4 oldTransform = new Matrix4();
	private Rectangle cullingArea;

	public Group (BasePage2 page) {
		super(page);
	}

	@Override
	void a (Stage stage) {
		super.a(stage);
		Actor[] actors = children.begin();
		for (int i = 0, n = children.size; i < n; i++)
			actors[i].a(stage);
		children.end();
	}

	/** Acts the own actions, then every child, visible or not. */
	@Override
	public void a (float delta) {
		super.a(delta);
		Actor[] actors = children.begin();
		for (int i = 0, n = children.size; i < n; i++)
			actors[i].a(delta);
		children.end();
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {
		applyTransform(batch, computeTransform());
		drawChildren(batch, parentAlpha);
		resetTransform(batch);
	}

	/** Draws the visible children, in the group's space, with the group's alpha applied. Children wholly outside
	 * the culling area are skipped; with an area set the batch is flushed at the end, so a clip set around this
	 * call applies to what was drawn. */
	public void drawChildren (SpriteBatch batch, float parentAlpha) {
		parentAlpha *= s().a;
		Rectangle cull = cullingArea;
		Actor[] actors = children.begin();
		for (int i = 0, n = children.size; i < n; i++) {
			Actor child = actors[i];
			if (!child.isVisible()) continue;
			if (cull != null && (child.j() > cull.x + cull.width || child.j() + child.l() < cull.x
				|| child.k() > cull.y + cull.height || child.k() + child.m() < cull.y)) continue;
			child.draw(batch, parentAlpha);
		}
		children.end();
		if (cull != null) batch.flush();
	}

	/** Sets the batch's transform, keeping the old one for resetTransform. */
	public void applyTransform (SpriteBatch batch, Matrix4 transform) {
		oldTransform.set(batch.getTransformMatrix());
		batch.setTransformMatrix(transform);
	}

	/** The group's transform in stage space: the parent's transform times its own. */
	public Matrix4 computeTransform () {
		float ox = n(), oy = o();
		localTransform.idt().translate(j() + ox, k() + oy, 0);
		if (r() != 0) localTransform.rotate(0, 0, 1, r());
		if (p() != 1 || q() != 1) localTransform.scale(p(), q(), 1);
		localTransform.translate(-ox, -oy, 0);
		Group parentGroup = getParent();
		if (parentGroup != null)
			worldTransform.set(parentGroup.worldTransform).mul(localTransform);
		else
			worldTransform.set(localTransform);
		return worldTransform;
	}

	/** Restores the batch's transform saved by applyTransform. */
	public void resetTransform (SpriteBatch batch) {
		batch.setTransformMatrix(oldTransform);
	}

	/** Sets the area, in the group's space, outside which children are not drawn; null draws all. */
	public void a (Rectangle cullingArea) {
		this.cullingArea = cullingArea;
	}

	/** Adds a child, taking it from its former parent; it gets this group's stage. */
	public void b (Actor child) {
		child.b();
		children.add(child);
		child.parent = this;
		child.a(getStage());
	}

	/** The children, in drawing order. begin() hands out an Actor[]. */
	public SnapshotArray<Actor> getChildren () {
		return children;
	}

	/** The first actor with this name: children first, then their subtrees in order. */
	public Actor findActor (String name) {
		for (int i = 0, n = children.size; i < n; i++)
			if (name.equals(children.get(i).getName())) return children.get(i);
		for (int i = 0, n = children.size; i < n; i++) {
			Actor child = children.get(i);
			if (child instanceof Group) {
				Actor found = ((Group)child).findActor(name);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Offers a key to the focused actor, then to each of its parents up to this group, until one consumes it. */
	public boolean dispatchKey (int keycode, Actor focused) {
		for (Actor target = focused; target != null; target = target.getParent()) {
			if (target.d(keycode)) return true;
			if (target == this) break;
		}
		return false;
	}

	/** Notice that a child of this group gained (true) or lost (false) the focus. */
	public void childFocusChanged (boolean childFocused) {
	}

	/** Notice of the actor that had the focus before a child of this group took it. */
	public void previousFocusChanged (Actor previouslyFocused) {
	}

	/** The page's texture for a drawable resource. */
	public Texture b (int resId) {
		return a().loadTexture(resId);
	}

	/** A region covering the page's texture for a drawable resource. */
	public TextureRegion a (int resId) {
		return a().loadTextureRegion(resId);
	}
}
