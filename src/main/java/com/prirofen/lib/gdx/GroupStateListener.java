package com.prirofen.lib.gdx;

public interface GroupStateListener {
	/**
	 * Group counterpart of ActorStateListener.
	 */
	public void onGroupStateChanged(com.badlogic.gdx.a.a.e group,boolean state);
}
