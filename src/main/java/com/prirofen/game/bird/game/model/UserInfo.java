/*
 * Holds one ranking entry read from a JSON object, keeping all five fields as strings, score and
 * rank included. It is filled by optString, which gives an empty string for a missing key, so a
 * getter returns an empty string rather than null when the server omits that field.
 */
package com.prirofen.game.bird.game.model;

import org.json.JSONObject;

public class UserInfo {
	private String nickName;
	private String score;
	private String rank;
	private String avatar;
	private String time;

	public UserInfo(JSONObject json) {
		nickName = json.optString("nickName");
		score = json.optString("score");
		rank = json.optString("rank");
		avatar = json.optString("avatar");
		time = json.optString("time");
	}

	public String getNickName() {
		return nickName;
	}

	public String getScore() {
		return score;
	}

	public String getRank() {
		return rank;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getTime() {
		return time;
	}

	@Override
	public String toString() {
		return "UserInfo [nickName=" + nickName + ", score=" + score + ", rank=" + rank
				+ ", avatar=" + avatar + ", time=" + time + "]";
	}
}
