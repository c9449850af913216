// Stand-in for Box2D's Fixture: a box (copied from the shape) on a body.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    final float halfWidth, halfHeight;
    private Object userData;

    Fixture(Body body, Shape shape) {
        this.body = body;
        PolygonShape box = (PolygonShape) shape;
        halfWidth = box.halfWidth;
        halfHeight = box.halfHeight;
    }

    public Body getBody() {
        return body;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** Overlap of the two boxes, edges touching not counted. */
    boolean overlaps(Fixture other) {
        return Math.abs(body.position.x - other.body.position.x) < halfWidth + other.halfWidth
                && Math.abs(body.position.y - other.body.position.y) < halfHeight + other.halfHeight;
    }
}
