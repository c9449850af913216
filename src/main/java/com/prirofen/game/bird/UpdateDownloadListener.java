package com.prirofen.game.bird;

import com.prirofen.lib.util.MessageUtil;
import com.umeng.b.b;

class UpdateDownloadListener implements b {
	final MainActivity activity;

	UpdateDownloadListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the no-argument callback shows a message; the other two do nothing.
	 */
	@Override
	public void a(int progress) {
	}

	@Override
	public void a() {
		MessageUtil.show("开始下载");
	}

	@Override
	public void a(int result, String file) {
	}

}
