/*
 * Runnable run when a close transition ends: it calls b on the screenshot Image and disposes the
 * screenshot texture first, then plays the current page's returned action, the reverse of
 * TransitionCleanup's order.
 */
package com.prirofen.lib.gdx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class TransitionFinish implements Runnable
{
  final PageStackApp owner;
  private final Image actor;
  private final TextureRegion region;

  TransitionFinish(PageStackApp parentApp,
		Image scaleImage,
		TextureRegion textureRegion)
  {
    this.owner = parentApp;
    this.actor = scaleImage;
    this.region = textureRegion;
    
  }
  //回收策略
  @Override
  public void run()
  {
    this.actor.b();
    this.region.getTexture().dispose();
    this.owner.removePreviousTransition();
  }
}
