/*
 * Holds the shared system sound clips as static Music objects loaded from internal assets. loadAll
 * and disposeAll manage their lifetime, and each play method restarts its clip.
 */
package com.prirofen.lib.media;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.prirofen.lib.util.Log2;

public class SoundEffects {
    private static final String TAG = SoundEffects.class.getSimpleName();
	private static Music okSound;
	private static Music menuSound;
	private static Music dialogSound;
	private static Music moveSound; 
	private static Music slideSound;
	public static void loadAll(){
		// Freeing any previously loaded clips first lets loadAll be called again without leaking
		// the old ones.
		disposeAll();
	    okSound=Gdx.audio.newMusic(Gdx.files.internal("system/ok.ogg"));
	    menuSound=Gdx.audio.newMusic(Gdx.files.internal("system/menu.ogg"));
	    dialogSound=Gdx.audio.newMusic(Gdx.files.internal("system/dialog.ogg"));
	    moveSound=Gdx.audio.newMusic(Gdx.files.internal("system/move.ogg"));
	    slideSound=Gdx.audio.newMusic(Gdx.files.internal("system/slid.ogg"));
	}
	public static void disposeAll(){
		if (okSound!=null) {
			okSound.dispose();
			okSound = null;
		}
		if (menuSound!=null) {
			menuSound.dispose();
			menuSound = null;
		}
		if (dialogSound!=null) {
			dialogSound.dispose();
			dialogSound = null;
		}
		if (moveSound!=null) {
			moveSound.dispose();
			moveSound = null;
		}
		if (slideSound!=null) {
			slideSound.dispose();
			slideSound = null;
		}
	}
	public static void playOk() {
		Log2.debug(TAG, "okPlay");
		// Before loadAll or after disposeAll the field is null, and only the debug line is logged.
		if (okSound!=null) {
			// Stopping first makes a clip that is still playing restart from its beginning.
			okSound.stop();
			okSound.play();
		}
	}
	public static void playMove() {
		Log2.debug(TAG, "movePlay");
		if (moveSound!=null) {
			moveSound.stop();
			moveSound.play();
		}
	}
}
