package com.prirofen.game.bird.service;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
	DownloadCancelListener(ApkDownloadTask task) {
		this.task = task;
	}

	final ApkDownloadTask task;

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancelled = true;
	}
}
