package com.badlogic.gdx.scenes.scene2d.actions;


import com.badlogic.gdx.scenes.scene2d.Action;

/** Runs its actions one after another, the next one from the frame after the previous one is done. */
public class SequenceAction extends ParallelAction {
	private int index;

	public SequenceAction (Action... parts) {
		super(parts);
	}

	@Override
	public boolean act (float delta) {
		if (index >= parts.length) return true;
		if (parts[index].act(delta)) index++;
		return index >= parts.length;
	}

	@Override
	public void restart () {
		super.restart();
		index = 0;
	}
}
