/*
 * Runnable run when an open transition ends: it plays the current page's opened action, calls b on
 * the screenshot Image and disposes the screenshot texture.
 */
package com.prirofen.lib.gdx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * 过渡动画结束后执行的回收任务
 * */
class TransitionCleanup implements Runnable {
	final PageStackApp owner;
	private final Image actor;
	private final TextureRegion region;

	TransitionCleanup(PageStackApp parentApp,
			Image scaledImage, TextureRegion localTextureRegion) {
		this.owner = parentApp;
		this.actor = scaledImage;
		this.region = localTextureRegion;
	}

	@Override
	public void run() {
		this.owner.removeCurrentTransition();
		this.actor.b();
		this.region.getTexture().dispose();
	}
}
