package com.prirofen.game.bird.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FlyBirdGdxService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void start(Context context) {
		sendCommand(new Intent(), context, 1);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			int command = intent.getIntExtra("_command", 0);
			switch (command) {
			case 1:
				checkUpdate();
				break;
			default:
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private static void sendCommand(Intent intent, Context context, int command) {
		Intent intent1 = new Intent(intent);
		intent1.setClass(context, FlyBirdGdxService.class);
		intent1.putExtra("_command", command);
		context.startService(intent1);
	}

	public String postRequest(String urlString) {
		String s = null;
		try {
			URL url = new URL(urlString);
			URLConnection urlconnection = url.openConnection();
			HttpURLConnection httpurlconnection = (HttpURLConnection) urlconnection;
			httpurlconnection.setDoOutput(true);
			httpurlconnection.setConnectTimeout(5000);
			httpurlconnection.setDoInput(true);
			httpurlconnection.setRequestMethod("POST");
			httpurlconnection.setUseCaches(false);
			if (httpurlconnection.getResponseCode() == 200) {
				InputStream inputstream = httpurlconnection.getInputStream();
				InputStreamReader reader = new InputStreamReader(inputstream, "UTF-8");
				StringBuffer stringbuffer = new StringBuffer();
				do {
					int i = reader.read();
					if (i == -1)
						break;
					stringbuffer.append((char) i);
				} while (true);
				s = stringbuffer.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	private void checkUpdate() {
		new UpdateCheckTask(
				this,
				"https://apps.example/apituzi/index/p/tuzi3-generic/v?fr=com.prirofen.game.bird",
				null).execute();
	}
	
	public File getFileInFilesDir(String fileName) {
		File file = new File(getFilesDir(), fileName);
		return file;
	}

}
