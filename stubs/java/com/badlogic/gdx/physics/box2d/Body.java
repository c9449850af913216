// Stand-in for Box2D's Body: moved only by setTransform (no forces).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

public class Body {
    final BodyType type;
    final Vector2 position = new Vector2();
    final List<Fixture> fixtures = new ArrayList<Fixture>();

    Body(BodyDef def) {
        type = def.type;
        position.set(def.position);
    }

    /** The body's centre; the returned vector is the body's own. */
    public Vector2 getPosition() {
        return position;
    }

    /** The angle is not kept: boxes stay axis-aligned. */
    public void setTransform(float x, float y, float angle) {
        position.set(x, y);
    }

    public Fixture createFixture(Shape shape, float density) {
        Fixture fixture = new Fixture(this, shape);
        fixtures.add(fixture);
        return fixture;
    }

    public Fixture createFixture(FixtureDef def) {
        return createFixture(def.shape, def.density);
    }
}
