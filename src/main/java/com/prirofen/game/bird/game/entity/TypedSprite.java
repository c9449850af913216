/*
 * Adds a fixed body-type code that subclasses read when they create their physics body.
 */
package com.prirofen.game.bird.game.entity;

import com.prirofen.game.bird.host.PageHost;

public abstract class TypedSprite extends MovingSprite{
	/**
	 * Eagle reads 0 as a dynamic body and any other value as static.
	 */
	final int bodyType;
	
	public TypedSprite(PageHost game, int bodyType) {
		super(game);
		this.bodyType = bodyType;
	}
}
