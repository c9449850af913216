// Stand-in for Box2D's Shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    public void dispose() {
    }
}
