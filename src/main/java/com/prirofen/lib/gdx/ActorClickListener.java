/*
 * Callback interface that receives the actor that was clicked.
 */
package com.prirofen.lib.gdx;


import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ActorClickListener {
	 void onActorClick(Actor actor);
}
