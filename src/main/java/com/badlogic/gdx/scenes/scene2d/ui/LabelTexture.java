package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.prirofen.lib.gdx.DecodedTextureData;

/**
 * A glue-texture to integrate the upload feature of DecodedTextureData.
 */
final class LabelTexture extends Texture {
	final TextureLabel b;
	final DecodedTextureData a;

	public LabelTexture(TextureLabel owner, DecodedTextureData renderer) {
		super(renderer);
		this.b = owner;
		this.a = renderer;
	}

	/**
	 * Creates the GL handle if needed, binds the texture and uploads the current data.
	 */
	public void a() {
		// A fresh handle is made when the handle is 0. Binding comes before the upload so the data
		// lands in this texture.
		if (glHandle == 0) {
			glHandle = createGLHandle();
		}
		bind();
		a.uploadToGl();
	}

	@Override
	public void load(TextureData data) {
		super.load(data);
	}
}
