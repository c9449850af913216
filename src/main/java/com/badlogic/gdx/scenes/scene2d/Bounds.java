package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Rectangle;

/** An actor's bounds in stage space, with the overlap tests of the focus search. Edges that only touch do not
 * overlap. */
public class Bounds extends Rectangle {
	public Bounds (float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** Whether the x ranges overlap (the other one lies above or below). */
	public boolean downInter (Bounds other) {
		return x < other.x + other.width && other.x < x + width;
	}

	public boolean upInter (Bounds other) {
		return downInter(other);
	}

	/** Whether the y ranges overlap (the other one lies left or right). */
	public boolean leftInter (Bounds other) {
		return y < other.y + other.height && other.y < y + height;
	}

	public boolean RightInter (Bounds other) {
		return leftInter(other);
	}
}
