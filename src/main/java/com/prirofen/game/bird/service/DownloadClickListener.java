package com.prirofen.game.bird.service;

import android.content.DialogInterface;

import com.prirofen.game.bird.util.Analytics;

class DownloadClickListener implements DialogInterface.OnClickListener {
	DownloadClickListener(UpdateCheckTask task) {
		this.task = task;
	}

	final UpdateCheckTask task;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Analytics.logEvent("DownTuzi3");
		if (task.fallbackUrl != null) {
			new ApkDownloadTask(task.service).execute(new String[] {
					task.updateInfoUrl, task.fallbackUrl });
		} else {
			new ApkDownloadTask(task.service).execute(new String[] { task.updateInfoUrl });
		}
	}
}
