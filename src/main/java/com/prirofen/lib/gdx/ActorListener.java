/*
 * Notified when an AnimatedActor is shown, and when it is hidden with a result.
 */
package com.prirofen.lib.gdx;

public interface ActorListener {
	void onShown(AnimatedActor actor);
	void onHidden(AnimatedActor actor, Object object);
}
