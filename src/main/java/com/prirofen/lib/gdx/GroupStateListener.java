/*
 * Callback reporting a group together with a boolean state value.
 */
package com.prirofen.lib.gdx;

import com.badlogic.gdx.scenes.scene2d.Group;

public interface GroupStateListener {
	public void onGroupStateChanged(Group group,boolean state);
}
