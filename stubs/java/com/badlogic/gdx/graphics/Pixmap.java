// Stand-in for libGDX's Pixmap: decodes PNG/JPEG with javax.imageio for its size, keeps no pixels.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Pixmap implements Disposable {
    public enum Format {
        RGBA8888
    }

    private final int width, height;
    private boolean disposed;

    /** Fails (GdxRuntimeException) when the bytes are no image ImageIO can read. */
    public Pixmap(byte[] encodedData, int offset, int len) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(encodedData, offset, len));
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load pixmap", e);
        }
        if (image == null) throw new GdxRuntimeException("Couldn't load pixmap");
        width = image.getWidth();
        height = image.getHeight();
    }

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
    }

    /** Nothing is drawn: the pixels are never read. */
    public void setColor(Color color) {
    }

    public void fill() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
