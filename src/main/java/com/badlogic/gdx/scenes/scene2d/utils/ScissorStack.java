package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/** A stack of nested GL scissor rectangles, each clipped to the one below it. */
public class ScissorStack {
	/** GL_SCISSOR_TEST */
	private static final int SCISSOR_TEST = 0x0C11;
	private static final ArrayList<Rectangle> scissors = new ArrayList<Rectangle>();
	private static final Matrix4 tmp = new Matrix4();

	/** Puts into scissor the screen rectangle that area covers when drawn with the camera and batchTransform. */
	public static void calculateScissors (Camera camera, Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
		float[] m = tmp.set(camera.combined).mul(batchTransform).val;
		float x1 = screenX(m, area.x, area.y), y1 = screenY(m, area.x, area.y);
		float x2 = screenX(m, area.x + area.width, area.y + area.height);
		float y2 = screenY(m, area.x + area.width, area.y + area.height);
		scissor.x = x1;
		scissor.y = y1;
		scissor.width = x2 - x1;
		scissor.height = y2 - y1;
	}

	private static float screenX (float[] m, float x, float y) {
		float w = m[3] * x + m[7] * y + m[15];
		return ((m[0] * x + m[4] * y + m[12]) / w + 1) / 2 * Gdx.graphics.getWidth();
	}

	private static float screenY (float[] m, float x, float y) {
		float w = m[3] * x + m[7] * y + m[15];
		return ((m[1] * x + m[5] * y + m[13]) / w + 1) / 2 * Gdx.graphics.getHeight();
	}

	/** Pushes scissor, cut to the current one, and clips to it; false (nothing pushed) when nothing is left. */
	public static boolean pushScissors (Rectangle scissor) {
		scissor.x = Math.round(scissor.x);
		scissor.y = Math.round(scissor.y);
		scissor.width = Math.round(scissor.width);
		scissor.height = Math.round(scissor.height);
		if (scissor.width < 0) {
			scissor.width = -scissor.width;
			scissor.x -= scissor.width;
		}
		if (scissor.height < 0) {
			scissor.height = -scissor.height;
			scissor.y -= scissor.height;
		}
		if (scissors.isEmpty()) {
			if (scissor.width < 1 || scissor.height < 1) return false;
			Gdx.gl.glEnable(SCISSOR_TEST);
		} else {
			Rectangle parent = scissors.get(scissors.size() - 1);
			float minX = Math.max(parent.x, scissor.x);
			float maxX = Math.min(parent.x + parent.width, scissor.x + scissor.width);
			float minY = Math.max(parent.y, scissor.y);
			float maxY = Math.min(parent.y + parent.height, scissor.y + scissor.height);
			if (maxX - minX < 1 || maxY - minY < 1) return false;
			scissor.x = minX;
			scissor.y = minY;
			scissor.width = maxX - minX;
			scissor.height = maxY - minY;
		}
		scissors.add(scissor);
		Gdx.gl.glScissor((int)scissor.x, (int)scissor.y, (int)scissor.width, (int)scissor.height);
		return true;
	}

	/** Pops the last scissor rectangle and clips to the one below, or stops clipping. */
	public static Rectangle popScissors () {
		Rectangle old = scissors.remove(scissors.size() - 1);
		if (scissors.isEmpty())
			Gdx.gl.glDisable(SCISSOR_TEST);
		else {
			Rectangle s = scissors.get(scissors.size() - 1);
			Gdx.gl.glScissor((int)s.x, (int)s.y, (int)s.width, (int)s.height);
		}
		return old;
	}
}
