package com.badlogic.gdx.a.a.a;

/** Fades the actor's alpha to a value. */
public class b extends c {
	private final float end;
	private float start;

	public b (float alpha, float duration) {
		super(duration);
		end = alpha;
	}

	@Override
	protected void c () {
		start = actor.s().a;
	}

	@Override
	protected void b (float percent) {
		actor.s().a = start + (end - start) * percent;
	}
}
