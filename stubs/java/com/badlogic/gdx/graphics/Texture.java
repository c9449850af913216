// Stand-in for the app's modified libGDX Texture: size from its data, reference counted, draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.TextureData.TextureDataType;
import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable {
    public enum TextureFilter {
        Linear
    }

    protected int glHandle;
    private TextureData data;
    private int width, height;
    private int references = 1;
    private int type;
    private boolean disposed;

    public Texture(TextureData data) {
        glHandle = createGLHandle();
        load(data);
    }

    public Texture(Pixmap pixmap) {
        this(pixmap, false);
    }

    public Texture(Pixmap pixmap, boolean useMipMaps) {
        glHandle = createGLHandle();
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    /** Decodes the image file; fails when it is missing or undecodable. */
    public Texture(FileHandle file) {
        this(decode(file), false);
    }

    private static Pixmap decode(FileHandle file) {
        byte[] bytes = file.readBytes();
        return new Pixmap(bytes, 0, bytes.length);
    }

    protected static int createGLHandle() {
        return Gdx.gl.glGenTexture();
    }

    /** Prepares the data if needed and has it upload itself into this texture. */
    public void load(TextureData data) {
        this.data = data;
        if (!data.isPrepared()) data.prepare();
        bind();
        if (data.getType() == TextureDataType.Pixmap) {
            Pixmap pixmap = data.consumePixmap();
            if (pixmap != null && data.disposePixmap()) pixmap.dispose();
        } else {
            data.consumeCompressedData();
        }
    }

    public void bind() {
        Gdx.gl.glBindTexture(GL20.GL_TEXTURE_2D, glHandle);
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public int getWidth() {
        return data != null ? data.getWidth() : width;
    }

    public int getHeight() {
        return data != null ? data.getHeight() : height;
    }

    /** One more holder; free() gives it back. */
    public void obtain() {
        references++;
    }

    /** Disposes the texture when the last holder frees it. */
    public void free() {
        if (--references <= 0) dispose();
    }

    public boolean isDispose() {
        return disposed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void dispose() {
        if (disposed) return;
        disposed = true;
        glHandle = 0;
        if (data != null) data.dispose();
    }
}
