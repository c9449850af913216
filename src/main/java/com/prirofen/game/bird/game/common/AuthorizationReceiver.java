package com.prirofen.game.bird.game.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AuthorizationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
