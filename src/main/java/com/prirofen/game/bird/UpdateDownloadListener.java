/*
 * Callback for com.umeng.b.b in which only the no-argument a() reacts, posting a download-started
 * toast; the other two callbacks do nothing.
 */
package com.prirofen.game.bird;

import com.prirofen.lib.util.CommonUtils;
import com.umeng.b.b;

class UpdateDownloadListener implements b {
	final MainActivity activity;

	UpdateDownloadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int progress) {
	}

	@Override
	public void a() {
		CommonUtils.postToast("开始下载");
	}

	@Override
	public void a(int result, String file) {
	}

}
