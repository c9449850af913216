/*
 * Runnable that builds a new UserInfoListAdapter from a loaded rank page and installs it on the
 * page's list, replacing the previous adapter.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.game.model.UserInfoPageModel;

class UpdateListTask implements java.lang.Runnable{
	final UserRankPageCallback callback;
	private final UserInfoPageModel model;
	
	UpdateListTask(UserRankPageCallback callback,UserInfoPageModel model){
		this.model = model;
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.page.adapter = new UserInfoListAdapter(model.getUserInfoList(), callback.page.a());
		callback.page.listView.setAdapter(callback.page.adapter);
	}
}
