/*
 * Application subclass that publishes itself as a static instance and hands out shared services:
 * named AsyncExecutors created on first request, and lazily built image and disk caches.
 */
package com.prirofen.lib.gdx;

import android.app.Application;

import java.util.HashMap;

import com.prirofen.lib.async.AsyncExecutor;
import com.prirofen.lib.loading.ImageDiskCache;
import com.prirofen.lib.image.ImageCache;

public class TuziApp extends Application {
	private static HashMap<String, AsyncExecutor> executors = new HashMap<String, AsyncExecutor>();
	private static ImageDiskCache dataCache;
	private static ImageCache imageCache;
	public static TuziApp instance;
	

	/**
	 * Synchronized so that each name maps to one executor; each executor owns its own thread pool,
	 * so default and image work run on separate threads.
	 */
	public static synchronized AsyncExecutor getExecutor(String name) {
		AsyncExecutor executor = executors.get(name);
		if (executor == null) {
			executor = new AsyncExecutor();
			executors.put(name, executor);
		}
		return executor;
	}
	public static AsyncExecutor getDefaultExecutor(){
		return getExecutor("default");
	}
	public static synchronized AsyncExecutor getImageExecutor() {
		return getExecutor("image");
	}
	/**
	 * Needs instance, which onCreate sets, before the first call.
	 */
	public static ImageCache getImageCache(){
		if(imageCache == null){
			imageCache = new ImageCache(instance);
		}
		return imageCache;
	}
	public static ImageDiskCache getDataCache(){
		if(dataCache == null){
			dataCache = new ImageDiskCache(instance);
		}
		return dataCache;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
