/*
 * Keeps each child centered on the group. A child's position is half the gap between the group's
 * l() and m() and the child's own. That position is recomputed for every child after b(float),
 * c(float) or setSize, and for just the new child when one is added with b(Actor).
 */
package com.prirofen.lib.widget;

import com.prirofen.lib.gdx.BasePage2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 元素内容对中对齐
 */
public class CenteredGroup extends Group {

    public CenteredGroup(BasePage2 stage) {
        super(stage);
    }

    private void alignChild(Actor child) {
        if (child != null) {
            // Example: group l() 200 and child l() 80 give x = -((80 - 200) / 2) = 60; a child
            // larger than the group gets a negative offset.
            child.setPosition(-((child.l() -  l()) / 2F),
                    -((child.m() -  m()) / 2F));
        }
    }

    protected void realignChildren() {
        // The array from begin() can hold null slots past the last child, which alignChild skips;
        // end() must follow so the snapshot is released.
        Actor[] actors = getChildren().begin();
        for (Actor actor : actors) {
            alignChild(actor);
        }
        getChildren().end();
    }

    @Override
    public void b(float width) {
        super.b(width);
        realignChildren();
    }

    @Override
    public void b(Actor child) {
        super.b(child);
        alignChild(child);
    }

    @Override
    public void c(float height) {
        super.c(height);
        realignChildren();
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        realignChildren();
    }


}
