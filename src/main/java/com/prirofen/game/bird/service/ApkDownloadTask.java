package com.prirofen.game.bird.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.prirofen.game.bird.game.model.AppDownloadJsonModel;
import com.prirofen.game.bird.util.ApkInstaller;
import com.prirofen.game.bird.util.FileHasher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask extends AsyncTask<String, Object, File> {

	private ProgressDialog progressDialog;
	final FlyBirdGdxService service;
	boolean cancelled = false;

	public ApkDownloadTask(FlyBirdGdxService service) {
		super();
		this.service = service;
		progressDialog = new ProgressDialog(
				service.getApplicationContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("下载软件");
		progressDialog.setProgress(0);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		progressDialog.setOnCancelListener(new DownloadCancelListener(this));
		progressDialog.setButton("取消",
				new CancelDownloadListener(this));
	}

	@Override
	protected File doInBackground(String... params) {
		HttpURLConnection connection = null;
		FileOutputStream fileoutputstream = null;
		InputStream inputstream;
		try {
			String apkInfoUrl = params[0];
			AppDownloadJsonModel appModel = new AppDownloadJsonModel(
					service.postRequest(apkInfoUrl));
			File file = service.getFileInFilesDir(appModel.getVname()
					+ ".apk");
			// reuse an already downloaded apk if its checksum matches
			if (file.exists()) {
				if (appModel.getMd5().equals(FileHasher.md5(file))) {
					ApkInstaller
							.install(service.getApplicationContext(), file);
					return null;
				} else {
					file.delete();
				}
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			if (appModel.isUpdateOrCanDownload()) {
				URL url = new URL(appModel.getUrl());
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();
				publishProgress(appModel.getDesc(), connection.getContentLength());
				inputstream = connection.getInputStream();
				fileoutputstream = service.openFileOutput(file.getName(),
						Context.MODE_WORLD_READABLE);
				byte abyte[] = new byte[1024];
				int j = 0;
				int i;
				while ((i = inputstream.read(abyte, 0, 1024)) > 0) {
					if (cancelled) {
						break;
					}
					fileoutputstream.write(abyte, 0, i);
					j += i;
					progressDialog.setProgress(j);
				}
				fileoutputstream.close();
				inputstream.close();
				if (cancelled) {
					return null;
				} else if (appModel.getMd5().equals(
						FileHasher.md5(file))) {
					ApkInstaller.install(
							service.getApplicationContext(), file);
				} else {
					file.delete();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			progressDialog.dismiss();
		}
		return null;
	}

	@Override
	protected void onPostExecute(File result) {
		super.onPostExecute(result);
		service.stopSelf();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		progressDialog.setMessage(String.valueOf(values[0]));
		progressDialog.setMax(Integer.valueOf(String.valueOf(values[1])));
		progressDialog.show();
	}

}
