package com.prirofen.game.bird.game.model;

import java.util.ArrayList;

public class UserInfoPageModel {
	private int count;
	
	private String status;
	
	private ArrayList userInfoList;

	public int getCount() {
		return count;
	}

	public String getStatus() {
		return status;
	}

	public ArrayList getUserInfoList() {
		return userInfoList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserInfoList(ArrayList userInfoList) {
		this.userInfoList = userInfoList;
	}

	@Override
	public String toString() {
		return "UserInfoPageModel [status=" + status + ", count=" + count
				+ ", userInfoList=" + userInfoList + "]";
	}
	
}
