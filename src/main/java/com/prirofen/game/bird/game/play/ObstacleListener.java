package com.prirofen.game.bird.game.play;

import com.prirofen.game.bird.game.entity.TypedSprite;

/**
 * Receives obstacles that are placed and moving but not yet added to the world.
 */
public interface ObstacleListener {
	void onObstaclesSpawned(TypedSprite[] actors);
}
