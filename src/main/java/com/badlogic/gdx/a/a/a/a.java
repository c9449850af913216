package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.a.a.a_2;

/** Makes actions. */
public class a {
	/** Runs the runnable once. */
	public static a_2 a (Runnable runnable) {
		return new j(runnable);
	}

	/** Repeats the action for ever. */
	public static a_2 a (a_2 action) {
		return new h(action);
	}

	/** The actions one after another. */
	public static a_2 a (a_2 a1, a_2 a2) {
		return new m(a1, a2);
	}

	public static a_2 a (a_2 a1, a_2 a2, a_2 a3) {
		return new m(a1, a2, a3);
	}

	public static a_2 a (a_2 a1, a_2 a2, a_2 a3, a_2 a4) {
		return new m(a1, a2, a3, a4);
	}

	public static a_2 a (a_2 a1, a_2 a2, a_2 a3, a_2 a4, a_2 a5) {
		return new m(a1, a2, a3, a4, a5);
	}

	/** The actions together. */
	public static a_2 b (a_2 a1, a_2 a2) {
		return new f(a1, a2);
	}

	/** Moves by an offset at once. */
	public static a_2 a (float amountX, float amountY) {
		return new d(amountX, amountY, 0);
	}

	/** Moves to a position. */
	public static a_2 a (float x, float y, float duration) {
		return new e(x, y, duration);
	}

	/** Scales to a value at once. */
	public static l b (float x, float y) {
		return new l(x, y, 0);
	}

	public static l b (float x, float y, float duration) {
		return new l(x, y, duration);
	}

	/** Turns by an angle in degrees. */
	public static a_2 c (float degrees, float duration) {
		return new i(degrees, duration);
	}

	/** Changes the scale by an amount. */
	public static a_2 c (float amountX, float amountY, float duration) {
		return new k(amountX, amountY, duration);
	}

	/** Fades the alpha to a value. */
	public static b d (float alpha, float duration) {
		return new b(alpha, duration);
	}

	/** Waits. */
	public static a_2 a (float duration) {
		return new c(duration);
	}
}
