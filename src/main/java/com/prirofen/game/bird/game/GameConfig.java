/*
 * Global tuning values for the bird, speed and screen, kept as mutable statics. GameWorld's
 * speed-up reads speedUpInterval, speedUpStep and maxSpeed: once score gains pass 1000, the flap
 * speed rises by 2, capped at 23.
 */
package com.prirofen.game.bird.game;

public class GameConfig {
	public static int birdRadius = 10;
	
	public static int eagleStartSpeed = 0;
	
	public static int birdStartX = 200;
	public static int birdStartY = 300;

	public static int birdWidth = 130;
	public static int birdHeight = 130;

	public static int flyUpSpeed = 6;
	public static int flyDownSpeed = 6;

	public static int flapSpeed = 10;

	
	public static int screenBottomY = 700;

	public static float speedUpRatio = 0.25f;
	public static float damping = 0.9f;

	public static int speedUpInterval = 1000;
	public static int speedUpStep = 2;
	
	public static int maxSpeed = 23;   

}
