// Stand-in for libGDX's SpriteBatch: keeps its transform, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class SpriteBatch implements Disposable {
    private final Matrix4 transformMatrix = new Matrix4();

    /**
     * No check of begin/end pairing, which libGDX throws on.
     */
    public void begin() {
    }

    public void end() {
    }

    public void flush() {
    }

    public void setColor(float r, float g, float b, float a) {
    }

    public Matrix4 getTransformMatrix() {
        return transformMatrix;
    }

    public void setTransformMatrix(Matrix4 transform) {
        transformMatrix.set(transform);
    }

    /**
     * The projection is ignored; libGDX keeps it.
     */
    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void draw(Texture texture, float x, float y) {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
    }

    @Override
    public void dispose() {
    }
}
