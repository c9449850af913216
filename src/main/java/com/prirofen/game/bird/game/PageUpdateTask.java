/*
 * A posted runnable that passes the given user, or null, to the page's panel through showUserInfo.
 */
package com.prirofen.game.bird.game;

import com.prirofen.game.bird.game.model.UserInfo;

class PageUpdateTask implements Runnable {
	final BasePage page;
	private final UserInfo info;
	
	PageUpdateTask(BasePage page, UserInfo info) {
		this.page = page;
		this.info = info;
	}
	
	@Override
	public void run() {
		page.showUserInfo(info);
	}
}
