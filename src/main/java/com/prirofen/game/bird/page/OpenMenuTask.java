/*
 * Runnable posted by LoadingPage; it opens MainPage and then finishes the loading page.
 */
package com.prirofen.game.bird.page;

class OpenMenuTask implements Runnable {
	final LoadingPage loadingPage;
	OpenMenuTask(LoadingPage loadingPage) {
		this.loadingPage = loadingPage;
	}
	@Override
	public void run() {
		loadingPage.openPage(MainPage.class);
		loadingPage.finish();

	}
	
}
