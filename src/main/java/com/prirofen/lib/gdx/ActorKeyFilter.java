package com.prirofen.lib.gdx;

import com.badlogic.gdx.a.a.b_2;

public interface ActorKeyFilter {
	 /**
	  * Returns whether the actor accepts this key code.
	  */
	 boolean acceptKey(b_2 actor,int keycode);
}
