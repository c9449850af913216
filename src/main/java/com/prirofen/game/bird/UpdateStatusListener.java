/*
 * Status callback that posts a fixed toast for codes 5, 6 and 7 (background download, update
 * cancelled, update ignored); any other code shows nothing.
 */
package com.prirofen.game.bird;

import com.prirofen.lib.util.CommonUtils;
import com.umeng.b.a;

class UpdateStatusListener implements a {

	final MainActivity activity;

	UpdateStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int status) {
		switch (status) {
		case 5:
			CommonUtils.postToast("后台下载");
			break;
		case 6:
			CommonUtils.postToast("取消更新");
			break;
		case 7:
			CommonUtils.postToast("忽略更新");
			break;
		}
	}
}
