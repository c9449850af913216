// Stand-in for Box2D's PolygonShape: only boxes centred on the body.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
    float halfWidth, halfHeight;

    public void setAsBox(float hx, float hy) {
        halfWidth = hx;
        halfHeight = hy;
    }
}
