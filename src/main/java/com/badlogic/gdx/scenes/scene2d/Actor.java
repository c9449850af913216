package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.Focusable;
import com.prirofen.lib.media.SoundEffects;

import java.util.ArrayList;

/** A node of the scene graph: position, size, origin, scale, rotation, color, visibility, actions, and the
 * focus state used by the page's D-pad navigation. Coordinates are in the parent's space, y up. */
public class Actor {
	private BasePage2 page;
	Stage stage;
	Group parent;
	private String name;
	private boolean visible = true;
	private float x, y, width, height;
	private float originX, originY;
	private float scaleX = 1, scaleY = 1;
	private float rotation;
	private final Color color = new Color(1, 1, 1, 1);
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private Object userObject;
	private ActorClickListener clickListener;
	private boolean focusable;
	private boolean checked;
	private float focusZoom;

	public Actor (BasePage2 page) {
		this.page = page;
	}

	/** The page this actor belongs to. */
	public BasePage2 a () {
		return page;
	}

	public void setPage (BasePage2 page) {
		this.page = page;
	}

	/** Sets the stage; a group passes it on to its children. */
	void a (Stage stage) {
		this.stage = stage;
	}

	/** Runs the actions; a finished one is dropped. An action may add or clear actions while it runs. */
	public void a (float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action action = actions.get(i);
			if (action.act(delta)) {
				int index = actions.indexOf(action);
				if (index >= 0) {
					actions.remove(index);
					if (index <= i) i--;
				}
			}
		}
	}

	/** Draws the actor; a plain actor draws nothing. */
	public void draw (SpriteBatch batch, float parentAlpha) {
	}

	/** Adds an action, starting it from its beginning. */
	public void a (Action action) {
		action.setActor(this);
		action.restart();
		actions.add(action);
	}

	public void setVisible (boolean visible) {
		this.visible = visible;
	}

	public void setPosition (float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setUserObject (Object userObject) {
		this.userObject = userObject;
	}

	/** Sets the listener click() notifies. */
	public void setClickListener (ActorClickListener listener) {
		this.clickListener = listener;
	}

	/** Removes this actor from its parent; false if it had none. */
	public boolean b () {
		if (parent == null) return false;
		parent.getChildren().removeValue(this, true);
		parent = null;
		a((Stage)null);
		return true;
	}

	public void b (float width) {
		if (this.width == width) return;
		this.width = width;
		sizeChanged();
	}

	public void setName (String name) {
		this.name = name;
	}

	/** Sets whether the focus may rest on this actor, and tells the owning Focusable so it can move the focus. */
	public void b (boolean focusable) {
		this.focusable = focusable;
		Focusable owner = getFocusable();
		if (owner != null) owner.setFocus(this, focusable);
	}

	/** Drops all actions. */
	public void clearActions () {
		actions.clear();
	}

	public void c (float height) {
		if (this.height == height) return;
		this.height = height;
		sizeChanged();
	}

	public void setSize (float width, float height) {
		if (this.width == width && this.height == height) return;
		this.width = width;
		this.height = height;
		sizeChanged();
	}

	/** Sets the focused ("checked") state. */
	public void setChecked (boolean checked) {
		this.checked = checked;
	}

	public void setOriginX (float originX) {
		this.originX = originX;
	}

	public void d (float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	/** A key offered while this actor or a descendant has the focus; true consumes it. */
	public boolean d (int keycode) {
		return false;
	}

	public void setOriginY (float originY) {
		this.originY = originY;
	}

	/** The stage, or null while the actor is not on one. */
	public Stage getStage () {
		return stage;
	}

	public Group getParent () {
		return parent;
	}

	/** Sets how much the focus zooms this actor; 0 or less means no zoom. */
	public void g (float focusZoom) {
		this.focusZoom = focusZoom;
	}

	public void setScale (float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public boolean isVisible () {
		return visible;
	}

	public void setRotation (float rotation) {
		this.rotation = rotation;
	}

	public float j () {
		return x;
	}

	public float k () {
		return y;
	}

	public float l () {
		return width;
	}

	public float m () {
		return height;
	}

	public float n () {
		return originX;
	}

	public float o () {
		return originY;
	}

	public float p () {
		return scaleX;
	}

	public float q () {
		return scaleY;
	}

	public float r () {
		return rotation;
	}

	/** The actor's own color; changing it changes the actor. */
	public Color s () {
		return color;
	}

	public String getName () {
		return name;
	}

	/** Moves this actor to the top of its parent's drawing order. */
	public void toFront () {
		if (parent == null) return;
		parent.getChildren().removeValue(this, true);
		parent.getChildren().add(this);
	}

	/** Moves this actor to the bottom of its parent's drawing order. */
	public void toBack () {
		if (parent == null) return;
		parent.getChildren().removeValue(this, true);
		parent.getChildren().insert(0, this);
	}

	public boolean isFocusable () {
		return focusable;
	}

	/** A new rectangle with the stage-space bounds (z(), A(), l(), m()). */
	public Bounds getStageBounds () {
		return new Bounds(z(), A(), width, height);
	}

	public float getFocusZoom () {
		return focusZoom;
	}

	/** Stage-space x of the lower-left corner: the positions of this actor and its parents added up. */
	public float z () {
		float sum = x;
		for (Group p = parent; p != null; p = p.getParent())
			sum += p.j();
		return sum;
	}

	/** Stage-space y of the lower-left corner. */
	public float A () {
		float sum = y;
		for (Group p = parent; p != null; p = p.getParent())
			sum += p.k();
		return sum;
	}

	/** Asks the owning Focusable for the focus; without one nothing happens. */
	public void requestFocus () {
		Focusable owner = getFocusable();
		if (owner != null) owner.requestFocus(this);
	}

	/** Click: plays the confirm sound and tells the click listener, if one is set. */
	public void click () {
		if (clickListener != null) {
			SoundEffects.playOk();
			clickListener.onActorClick(this);
		}
	}

	/** Called when the size changed. */
	protected void sizeChanged () {
	}

	public boolean isChecked () {
		return checked;
	}

	/** The nearest ancestor that is a Focusable, or null. */
	public Focusable getFocusable () {
		for (Group p = parent; p != null; p = p.getParent())
			if (p instanceof Focusable) return (Focusable)p;
		return null;
	}

	/** Name of the neighbour to the left that the focus search takes first; no actor of this fork names one. */
	public String getLeftNeighbor () {
		return null;
	}

	/** Name of the neighbour to the right. */
	public String getRightNeighbor () {
		return null;
	}

	/** Name of the neighbour above. */
	public String getUpNeighbor () {
		return null;
	}

	/** Name of the neighbour below. */
	public String getDownNeighbor () {
		return null;
	}

	/** Hook run for every actor when the page is hidden. */
	public void onPageHide () {
	}

	/** Hook run for every actor after a resume that lost the GL context (API below 11). */
	public void refresh () {
	}
}
