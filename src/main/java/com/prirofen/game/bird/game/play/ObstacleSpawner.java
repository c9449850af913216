package com.prirofen.game.bird.game.play;

import com.prirofen.game.bird.game.GameWorld;
import com.prirofen.game.bird.game.entity.Eagle;
import com.prirofen.game.bird.game.entity.LittleBird;
import com.prirofen.game.bird.game.entity.TypedSprite;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.game.bird.util.RandomUtil;

/**
 * Sends an eagle in from the right edge every 600 to 1000 pixels of scroll, at a random height
 * and up to 9 pixels a frame faster than the world.
 */
public class ObstacleSpawner {
	private static final int MIN_SPACING = 600;
	private static final int MAX_SPACING = 1000;
	private final PageHost host;
	private final GameWorld world;
	private final ObstacleListener listener;
	private float travelled = 0;
	private float nextSpacing = MAX_SPACING;

	public ObstacleSpawner(PageHost host, LittleBird bird, GameWorld world, ObstacleListener listener) {
		this.host = host;
		this.world = world;
		this.listener = listener;
	}

	/**
	 * Called once a frame with the distance the world scrolled in it.
	 */
	public void update(float scrollPos) {
		travelled += scrollPos;
		if (travelled < nextSpacing) {
			return;
		}
		travelled = 0;
		nextSpacing = RandomUtil.randomRange(MIN_SPACING, MAX_SPACING);
		Eagle eagle = new Eagle(host, world);
		// y from -75 to 544 keeps the eagle's collision box on screen.
		eagle.setActorPosition(host.getScreenWidth(), RandomUtil.randomRange(-75, 545));
		eagle.setSpeedX(-(scrollPos + RandomUtil.randomRange(0, 10)));
		listener.onObstaclesSpawned(new TypedSprite[] { eagle });
	}
}
