package com.badlogic.gdx.scenes.scene2d.actions;


import com.badlogic.gdx.scenes.scene2d.Action;

/** Makes actions. */
public class Actions {
	/** Runs the runnable once. */
	public static Action run (Runnable runnable) {
		return new RunnableAction(runnable);
	}

	/** Repeats the action for ever. */
	public static Action forever (Action action) {
		return new RepeatAction(action);
	}

	/** The actions one after another. */
	public static Action sequence (Action a1, Action a2) {
		return new SequenceAction(a1, a2);
	}

	public static Action sequence (Action a1, Action a2, Action a3) {
		return new SequenceAction(a1, a2, a3);
	}

	public static Action sequence (Action a1, Action a2, Action a3, Action a4) {
		return new SequenceAction(a1, a2, a3, a4);
	}

	public static Action sequence (Action a1, Action a2, Action a3, Action a4, Action a5) {
		return new SequenceAction(a1, a2, a3, a4, a5);
	}

	/** The actions together. */
	public static Action parallel (Action a1, Action a2) {
		return new ParallelAction(a1, a2);
	}

	/** Moves by an offset at once. */
	public static Action moveBy (float amountX, float amountY) {
		return new MoveByAction(amountX, amountY, 0);
	}

	/** Moves to a position. */
	public static Action moveTo (float x, float y, float duration) {
		return new MoveToAction(x, y, duration);
	}

	/** Scales to a value at once. */
	public static ScaleToAction scaleTo (float x, float y) {
		return new ScaleToAction(x, y, 0);
	}

	public static ScaleToAction scaleTo (float x, float y, float duration) {
		return new ScaleToAction(x, y, duration);
	}

	/** Turns by an angle in degrees. */
	public static Action rotateBy (float degrees, float duration) {
		return new RotateByAction(degrees, duration);
	}

	/** Changes the scale by an amount. */
	public static Action scaleBy (float amountX, float amountY, float duration) {
		return new ScaleByAction(amountX, amountY, duration);
	}

	/** Fades the alpha to a value. */
	public static AlphaAction alpha (float alpha, float duration) {
		return new AlphaAction(alpha, duration);
	}

	/** Waits. */
	public static Action delay (float duration) {
		return new TemporalAction(duration);
	}
}
