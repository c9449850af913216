package com.prirofen.game.bird.game.play;

import android.content.Context;

import com.prirofen.game.bird.util.Prefs;

/**
 * The round's score (the distance scrolled) and the best score, kept in Prefs as "highScore".
 */
public class ScoreRecorder {
	private static final String KEY = "highScore";
	private final Context context;
	private float score;
	private float lastScoreGain;
	private float highScore;

	public ScoreRecorder(Context context) {
		this.context = context;
		String saved = Prefs.getString(KEY, context);
		if (saved.length() > 0) {
			highScore = Float.parseFloat(saved);
		}
	}

	public int getScore() {
		return (int) score;
	}

	public float getLastScoreGain() {
		return lastScoreGain;
	}

	public float getHighScore() {
		return highScore;
	}

	public void setHighScore(float highScore) {
		this.highScore = highScore;
	}

	/**
	 * A frame's gain is the distance scrolled in it.
	 */
	public void recordProgress(float distance, int speed) {
		lastScoreGain = distance;
		score += distance;
	}

	public void saveHighScore() {
		if (getScore() > highScore) {
			highScore = getScore();
			Prefs.putString(KEY, getScore() + "", context);
		}
	}

	public void resetRound() {
		score = 0;
		lastScoreGain = 0;
	}

	public void resetAll() {
		resetRound();
		highScore = 0;
		Prefs.remove(KEY, context);
	}
}
