/*
 * Each public call builds a path that ends in "&" so that request() can append the token, app and
 * channel parameters. The token is chosen on the calling thread; the Work then runs the HTTP call
 * and returns either a parsed model or an ApiException as its result. The Callback sorts that
 * result into onSuccess or onFailure, handing back the request id it was given.
 */
package com.prirofen.game.bird.game.ranking;

import android.text.TextUtils;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.game.bird.game.model.UserInfoPageModel;
import com.prirofen.lib.async.Callback;
import com.prirofen.lib.async.CancelCheck;
import com.prirofen.lib.async.Job;
import com.prirofen.lib.async.Work;
import com.prirofen.lib.gdx.TuziApp;
import com.prirofen.lib.util.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Client of the ranking server at App.serverUrl: plain GET requests answered with JSON. Requests
 * run on the default executor; the callback is called on its pool thread.
 */
public class RankingApi {
	private String token;

	public void setOauthToken(String token) {
		this.token = token;
	}

	public void getUserInfo(RankingCallback cb, Object reqId) {
		request("user?", false, cb, reqId);
	}

	public void getUserRank(int page, int pageSize, RankingCallback cb, String x) {
		// Page 2 with size 20 gives the path "rank?page=2&size=20&"; x travels along as the
		// request id.
		request("rank?page=" + page + "&size=" + pageSize + "&", true, cb, x);
	}

	public void submitScore(String score, RankingCallback cb, Object reqId) {
		request("score?score=" + score + "&", false, cb, reqId);
	}

	/**
	 * Answers a UserInfo, or a UserInfoPageModel when page is set; failures come as ApiException.
	 */
	private void request(String path, final boolean page, final RankingCallback cb, final Object reqId) {
		// A token set through setOauthToken wins unless it is null or empty, in which case
		// App.token is used. A null token is sent as an empty parameter.
		final String t = TextUtils.isEmpty(token) ? App.token : token;
		final String query = App.serverUrl + path;
		TuziApp.getDefaultExecutor().submit(new Work() {
			@Override
			public Object process(CancelCheck cancelCheck) {
				try {
					URL url = new URL(query + "token=" + URLEncoder.encode(t == null ? "" : t, "UTF-8")
							+ "&app=" + URLEncoder.encode(App.appName, "UTF-8")
							+ "&channel=" + URLEncoder.encode(App.channel, "UTF-8"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(10000);
					int code = connection.getResponseCode();
					if (code != 200) {
						// The error is returned rather than thrown, so onComplete can send it to
						// onFailure by its type.
						return new ApiException("HTTP " + code + " for " + url);
					}
					JSONObject json = new JSONObject(new String(
							StreamUtils.readAll(cancelCheck, connection.getInputStream()), "UTF-8"));
					if (!page) {
						return new UserInfo(json);
					}
					UserInfoPageModel model = new UserInfoPageModel();
					model.setStatus(json.optString("status"));
					model.setCount(json.optInt("count"));
					ArrayList list = new ArrayList();
					JSONArray users = json.optJSONArray("list");
					// A missing "list" array gives an empty list instead of null.
					for (int i = 0; users != null && i < users.length(); i++) {
						list.add(new UserInfo(users.getJSONObject(i)));
					}
					model.setUserInfoList(list);
					return model;
				} catch (Exception e) {
					// Any exception, such as a timeout or malformed JSON, becomes a returned
					// ApiException, so process itself never throws one.
					return new ApiException(e.toString());
				}
			}
		}, new Callback() {
			@Override
			public void onComplete(Job job) {
				// Without a callback the result is dropped.
				if (cb == null) {
					return;
				}
				Object result = job.getResult();
				if (result instanceof ApiException) {
					cb.onFailure((ApiException) result);
				} else {
					cb.onSuccess(reqId, result);
				}
			}
		});
	}
}
