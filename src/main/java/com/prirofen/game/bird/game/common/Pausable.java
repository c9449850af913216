package com.prirofen.game.bird.game.common;

public interface Pausable {
	void pause();

	void resume();
}
