/*
 * Callback that receives a loaded texture region along with its source URL.
 */
package com.prirofen.lib.loading;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract interface TextureListener
{
  public abstract void onTextureLoaded(String paramString, TextureRegion paramTextureRegion);
}
