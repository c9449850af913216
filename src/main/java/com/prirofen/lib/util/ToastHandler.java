/*
 * Handler that turns each message's obj into text with String.valueOf and shows it as a short
 * Toast, using TuziApp.instance as the context, on its looper's thread.
 */
package com.prirofen.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.prirofen.lib.gdx.TuziApp;

class ToastHandler extends Handler {

	ToastHandler(Looper looper) {
		super(looper);
	}

	public void showToast(Message msg) {
		// Any exception from making or showing the toast is caught and passed to Log2.
		try {
			Toast.makeText(TuziApp.instance, String.valueOf(msg.obj),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Log2.info("error", "toast error!");
		}
	}

	@Override
	public void handleMessage(Message msg) {
		showToast(msg);
	}
}
