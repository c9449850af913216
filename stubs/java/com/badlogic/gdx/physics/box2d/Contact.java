// Stand-in for Box2D's Contact: two overlapping fixtures.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final Fixture fixtureA, fixtureB;

    /**
     * Each overlap keeps its own Contact object here, whereas libGDX passes listeners one reused
     * Contact object.
     */
    Contact(Fixture fixtureA, Fixture fixtureB) {
        this.fixtureA = fixtureA;
        this.fixtureB = fixtureB;
    }

    public Fixture getFixtureA() {
        return fixtureA;
    }

    public Fixture getFixtureB() {
        return fixtureB;
    }
}
