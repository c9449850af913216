// Stand-in for Box2D's World: no forces; step() reports fixture boxes that start or stop overlapping.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

public class World {
    private final List<Body> bodies = new ArrayList<Body>();
    private final List<Contact> contacts = new ArrayList<Contact>();
    private ContactListener listener;

    /**
     * Gravity and doSleep are ignored here, whereas libGDX's World applies gravity to dynamic
     * bodies during each step.
     */
    public World(Vector2 gravity, boolean doSleep) {
    }

    public void setContactListener(ContactListener listener) {
        this.listener = listener;
    }

    public Body createBody(BodyDef def) {
        Body body = new Body(def);
        bodies.add(body);
        return body;
    }

    /** Ends the body's contacts (endContact is reported) and removes it. */
    public void destroyBody(Body body) {
        bodies.remove(body);
        for (Contact contact : new ArrayList<Contact>(contacts)) {
            if (contact.getFixtureA().getBody() == body || contact.getFixtureB().getBody() == body) {
                contacts.remove(contact);
                if (listener != null) listener.endContact(contact);
            }
        }
    }

    /**
     * Compares every pair of fixtures on different bodies, at least one of them not static, at
     * the bodies' current positions. Ended contacts are reported before new ones.
     */
    public void step(float timeStep, int velocityIterations, int positionIterations) {
        // timeStep and both iteration counts are ignored and no body moves. Box2D integrates
        // velocities and also calls preSolve and postSolve for touching contacts, which this stub
        // never calls.
        List<Contact> ended = new ArrayList<Contact>();
        for (Contact contact : contacts) {
            if (!contact.getFixtureA().overlaps(contact.getFixtureB())) ended.add(contact);
        }
        contacts.removeAll(ended);
        List<Contact> begun = new ArrayList<Contact>();
        for (int i = 0; i < bodies.size(); i++) {
            for (int j = i + 1; j < bodies.size(); j++) {
                Body a = bodies.get(i), b = bodies.get(j);
                if (a.type == BodyType.StaticBody && b.type == BodyType.StaticBody) continue;
                for (Fixture fa : a.fixtures) {
                    for (Fixture fb : b.fixtures) {
                        if (fa.overlaps(fb) && find(fa, fb) == null) begun.add(new Contact(fa, fb));
                    }
                }
            }
        }
        contacts.addAll(begun);
        if (listener == null) return;
        for (Contact contact : ended) {
            listener.endContact(contact);
        }
        for (Contact contact : begun) {
            listener.beginContact(contact);
        }
    }

    private Contact find(Fixture a, Fixture b) {
        for (Contact contact : contacts) {
            if (contact.getFixtureA() == a && contact.getFixtureB() == b
                    || contact.getFixtureA() == b && contact.getFixtureB() == a) return contact;
        }
        return null;
    }

    public void dispose() {
        bodies.clear();
        contacts.clear();
    }
}
