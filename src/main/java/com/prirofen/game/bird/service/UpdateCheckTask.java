package com.prirofen.game.bird.service;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.prirofen.game.bird.game.model.AppDownloadJsonModel;

import java.io.File;

class UpdateCheckTask extends AsyncTask<String, Object, File> {
	public UpdateCheckTask(FlyBirdGdxService service,
			String updateInfoUrl, String fallbackUrl) {
		super();
		this.service = service;
		this.updateInfoUrl = updateInfoUrl;
		this.fallbackUrl = fallbackUrl;
		dialogBuilder = new AlertDialog.Builder(service.getApplicationContext());
		dialogBuilder.setTitle("提示");

		/*
		 * 当点back键的时候是否关闭
		 */
		dialogBuilder.setCancelable(false);

		dialogBuilder.setNegativeButton("取消", new DismissClickListener(this));
		dialogBuilder
				.setNeutralButton("确定", new DownloadClickListener(this));
	}

	private AlertDialog.Builder dialogBuilder;
	private AlertDialog dialog;
	final FlyBirdGdxService service;
	String updateInfoUrl;
	String fallbackUrl;

	@Override
	protected File doInBackground(String... params) {

		AppDownloadJsonModel updateInfoModel = new AppDownloadJsonModel(
				service.postRequest(updateInfoUrl));
		if (updateInfoModel.isUpdateOrCanDownload()) {
			publishProgress(updateInfoModel.getDesc());
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(final Object... values) {
		dialogBuilder
				.setMessage("登录需要使用兔子视频3登录后进行授权。\n\n您确定要下载兔子视频3吗？");
		dialog = dialogBuilder.create();

		dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		dialog.show();
	}

}
