package com.badlogic.gdx.a.a;

import com.badlogic.gdx.math.Rectangle;

/** An actor's bounds in stage space, with the overlap tests of the focus search. Edges that only touch do not
 * overlap. */
public class d extends Rectangle {
	public d (float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** Whether the x ranges overlap (the other one lies above or below). */
	public boolean downInter (d other) {
		return x < other.x + other.width && other.x < x + width;
	}

	public boolean upInter (d other) {
		return downInter(other);
	}

	/** Whether the y ranges overlap (the other one lies left or right). */
	public boolean leftInter (d other) {
		return y < other.y + other.height && other.y < y + height;
	}

	public boolean RightInter (d other) {
		return leftInter(other);
	}
}
