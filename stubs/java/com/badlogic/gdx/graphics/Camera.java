// Stand-in for libGDX's Camera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Lacks libGDX's direction, up, near and far fields.
 */
public abstract class Camera {
    public final Vector3 position = new Vector3();
    public final Matrix4 projection = new Matrix4();
    public final Matrix4 view = new Matrix4();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth, viewportHeight;

    public abstract void update();
}
