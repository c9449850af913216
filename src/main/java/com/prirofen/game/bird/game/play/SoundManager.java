/*
 * Shares three Music streams process-wide through static fields. load() is the only place that
 * assigns them and it replaces all three together, disposing the previous set first, so a non-null
 * hall track means the other two exist too. The hall and game tracks loop; the eagle sound plays
 * once per call.
 */
package com.prirofen.game.bird.game.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Hall and game music and the eagle sound. The flags only gate playing; the sounds load on first
 * use when load() has not run.
 */
public class SoundManager {
	public static boolean musicEnabled = true;
	public static boolean soundEnabled = true;
	private static Music hallMusic;
	private static Music gameMusic;
	private static Music eagleSound;

	/**
	 * Turning the flag off does not stop a track that is already playing; the stop methods have to
	 * be called for that.
	 */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public static void load() {
		if (hallMusic != null) {
			hallMusic.dispose();
			gameMusic.dispose();
			eagleSound.dispose();
		}
		hallMusic = Gdx.audio.newMusic(Gdx.files.internal("music/hall.ogg"));
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("music/game.ogg"));
		eagleSound = Gdx.audio.newMusic(Gdx.files.internal("sound/eagle.ogg"));
		hallMusic.setLooping(true);
		gameMusic.setLooping(true);
	}

	private static void play(Music music) {
		// Music already playing keeps playing.
		if (!music.isPlaying()) {
			music.play();
		}
	}

	public static void playHallMusic() {
		if (musicEnabled) {
			if (hallMusic == null) {
				load();
			}
			play(hallMusic);
		}
	}

	public static void stopHallMusic() {
		if (hallMusic != null) {
			hallMusic.stop();
		}
	}

	public static void playGameMusic() {
		if (musicEnabled) {
			if (gameMusic == null) {
				load();
			}
			play(gameMusic);
		}
	}

	public static void stopGameMusic() {
		if (gameMusic != null) {
			gameMusic.stop();
		}
	}

	public static void playEagleSound() {
		if (soundEnabled) {
			if (eagleSound == null) {
				load();
			}
			// Stopping first rewinds the sound, so calling this while it is still playing restarts
			// it from the beginning instead of being ignored.
			eagleSound.stop();
			eagleSound.play();
		}
	}
}
