/*
 * Runs on the render thread to turn a loaded pixmap into a linear-filtered texture region and hand
 * it to the request's listener.
 */
package com.prirofen.lib.loading;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirofen.lib.util.Log2;

class TextureUploadTask implements Runnable {
    private final Pixmap bitmap;
    final TextureRequest owner;

    TextureUploadTask(TextureRequest owner,Pixmap pixmap) {
    	this.owner = owner;
        this.bitmap = pixmap;
    }

    @Override
    public void run() {
        Texture texture = new Texture(bitmap);
        texture.setType(2);
        // The pixmap is no longer needed once the Texture has been built from it, so it is freed
        // here.
        owner.disposePixmap(bitmap);
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        TextureRegion localTextureRegion = new TextureRegion(texture);
        if (owner.listener != null) {
        	
            owner.listener.onTextureLoaded(owner.url, localTextureRegion);
            return;
        } 
        // With no listener the texture has no owner, so it is freed before the error is logged.
        texture.dispose();
        Log2.error(TextureRequest.TAG,new StringBuilder(String.valueOf(owner.url)).append("\n textureRegion load complete,but there is no listener to receive textureRegion.").toString());
    }
}
