package com.prirofen.game.bird.service;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(UpdateCheckTask task) {
		this.task = task;
	}

	final UpdateCheckTask task;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
