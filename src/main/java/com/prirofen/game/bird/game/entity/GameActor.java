/*
 * Ties a base actor to the host's stage and keeps the host it came from.
 */
package com.prirofen.game.bird.game.entity;

import com.prirofen.game.bird.host.PageHost;
import com.prirofen.lib.actor.BaseActor;

public class GameActor extends BaseActor {
	private PageHost game;

	public GameActor(PageHost game) {
		super(game.getStage());
		this.game = game;
	}

}
