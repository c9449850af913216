package com.prirofen.lib.gdx;

import com.badlogic.gdx.a.a.b_2;

public interface ActorClickListener {
	 /**
	  * Receives the actor that was clicked.
	  */
	 void onActorClick(b_2 actor);
}
