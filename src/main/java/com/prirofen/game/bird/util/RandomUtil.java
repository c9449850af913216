package com.prirofen.game.bird.util;

import java.util.Random;

/**
 * Random helpers; each call makes a fresh Random.
 */
public class RandomUtil {
	public static float randomFloat() {
		return new Random().nextFloat();
	}

	/**
	 * Gives a whole number from min up to but not including max, as a float. For example, min 2
	 * and max 5.5 truncate the span to 3 and give 2, 3 or 4. The span must be at least 1.
	 */
	public static float randomRange(float min, float max) {
		return new Random().nextInt((int) (max - min)) + min;
	}

	public static boolean randomChance(float percent) {
		return new Random().nextFloat() < percent;
	}

}
