// Stand-in for libGDX's OrthographicCamera, looking down -z.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update();
    }

    @Override
    public void update() {
        // Fixed near 0, far 100 and no zoom, unlike libGDX.
        projection.setToOrtho(-viewportWidth / 2, viewportWidth / 2, -viewportHeight / 2, viewportHeight / 2, 0, 100);
        view.setToTranslation(-position.x, -position.y, -position.z);
        combined.set(projection).mul(view);
    }
}
