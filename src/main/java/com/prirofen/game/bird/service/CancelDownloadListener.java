package com.prirofen.game.bird.service;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	CancelDownloadListener(ApkDownloadTask task) {
		this.task = task;
	}

	final ApkDownloadTask task;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.cancelled = true;
	}
}
