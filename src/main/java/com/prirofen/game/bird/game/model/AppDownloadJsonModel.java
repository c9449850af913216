package com.prirofen.game.bird.game.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadJsonModel {
	
	private String flag;
	private String desc;
	private String url;
	private String vname;
	private String vcode;
	private String md5;
	private String e_update;

	public AppDownloadJsonModel() {}
	
	public AppDownloadJsonModel(String json) {
		if (json == null) {
			return;
		}
		if (json.trim().length() == 0) {
			return;
		}
		try {
			JSONObject jsonobject = new JSONObject(json);
			if (jsonobject.has("f")) {
				this.flag = jsonobject.getString("f");
			}
			if (jsonobject.has("desc")) {
				this.desc = jsonobject.getString("desc");
			}
			if (jsonobject.has("url")) {
				this.url= jsonobject.getString("url");
			}
			if (jsonobject.has("vname")) {
				this.vname= jsonobject.getString("vname");
			}
			if (jsonobject.has("vcode")) {
				this.vcode= jsonobject.getString("vcode");
			}
			if (jsonobject.has("md5")) {
				this.md5= jsonobject.getString("md5");
			}
			if (jsonobject.has("e_update")) {
				this.e_update= jsonobject.getString("e_update");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public boolean isUpdateOrCanDownload() {
		return "1".equals(flag);
	}
	
	public String getDesc() {
		return desc;
	}
	public String getE_update() {
		return e_update;
	}
	public String getF() {
		return flag;
	}
	public String getMd5() {
		return md5;
	}
	public String getUrl() {
		return url;
	}
	public String getVcode() {
		return vcode;
	}
	public String getVname() {
		return vname;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setE_update(String eUpdate) {
		e_update = eUpdate;
	}
	public void setF(String f) {
		this.flag = f;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	
	

}
