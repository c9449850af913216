package com.prirofen.lib.gdx;

public interface Startable {
	void start();
}
