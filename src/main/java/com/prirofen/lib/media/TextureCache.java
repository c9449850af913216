/*
 * Caches textures by resource id in a static map, so each id is loaded once and shared until
 * disposeAll frees them all.
 */
package com.prirofen.lib.media;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.ObjectMap;
import com.prirofen.lib.gdx.ResourceTextureData;

public class TextureCache {
	private static ObjectMap<Integer, Texture> textures = new ObjectMap<Integer, Texture>();

	public static Texture loadTexture(int id, boolean exitOnFailure) {
		Texture texture = textures.get(Integer.valueOf(id));

		if (texture == null) {
			texture = new Texture(new ResourceTextureData(id, exitOnFailure));
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textures.put(Integer.valueOf(id), texture);
		} else if (texture.isDispose()) {
			// a disposed texture is dropped and loaded again
			textures.remove(Integer.valueOf(id));
			// The recursive call finds no entry and builds a new texture.
			texture = loadTexture(id, exitOnFailure);
		} else {
			// A live cached texture gets obtain called on it before it is returned; a newly
			// created one does not.
			texture.obtain();
		}

		return texture;
	}

	public static void disposeAll() {
		for (ObjectMap.Entry<Integer, Texture> entry : textures.entries()) {
			if (entry.value != null)
				((Texture) entry.value).dispose();
		}

		textures.clear();
	}
}
