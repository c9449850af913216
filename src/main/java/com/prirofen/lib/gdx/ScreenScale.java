/*
 * Converts lengths on a 1280 by 720 design layout to screen pixels by multiplying by screen size
 * over design size; for example, on a 1920-pixel-wide screen scaleX(100) returns 1.5 × 100 = 150.
 */
package com.prirofen.lib.gdx;

public class ScreenScale
{
	private static float designWidth = 1280.0F;
	private static float designHeight = 720.0F;
	/**
	 * -1 means not yet computed. Each factor is read from Gdx.graphics on first use and then kept
	 * for the rest of the process.
	 */
	private static float cachedScaleX = -1.0F;
	private static float cachedScaleY = -1.0F;

	public static float getDesignWidth()
	{
		return designWidth;
	}

	public static float scaleX(float paramFloat)
	{
		if (cachedScaleX == -1.0F) {
			computeScaleX();
		}
		return cachedScaleX * paramFloat;
	}

	public static float getDesignHeight()
	{
		return designHeight;
	}

	public static float scaleY(float paramFloat)
	{
		if (cachedScaleY == -1.0F) {
			computeScaleY();
		}
		return cachedScaleY * paramFloat;
	}

	private static void computeScaleX()
	{
		float f = com.badlogic.gdx.Gdx.graphics.getWidth();
		cachedScaleX = (f / designWidth);
	}

	private static void computeScaleY()
	{
		float f = com.badlogic.gdx.Gdx.graphics.getHeight();
		cachedScaleY = (f / designHeight);
	}
}
