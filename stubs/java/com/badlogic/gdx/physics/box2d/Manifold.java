// Stand-in for Box2D's Manifold: never handed out (there is no solver).
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
