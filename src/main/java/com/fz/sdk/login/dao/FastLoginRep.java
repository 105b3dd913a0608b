/*
 * Holds the result of a quick-login call. The base class parses the envelope first, then account,
 * password, the open ids, the user-info JSON string, timestamp and sign are read from the "data"
 * object. With no setters, parseJson is the only way these fields get values, and buildJson
 * returns null.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class FastLoginRep extends Result implements JsonParseInterface
{
	private String openId;
	private String snOpenId;
	private String snUserInfoJson;
	private Integer timestamp;
	private String sign;

	private String account;
	private String password;

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		if (jsonObject == null) {
			return;
		}
		try {
			// If "data" is absent or not an object, getJSONObject throws and the exception is
			// caught, so every field stays null. Keys missing inside "data" become "" or, for
			// timestamp, 0.
			JSONObject object = jsonObject.getJSONObject("data");
			if (object != null) {
				this.account = object.optString("account", "");
				this.password = object.optString("password", "");
				this.openId = object.optString("openId","");
				this.snOpenId = object.optString("snOpenId","");
				this.snUserInfoJson = object.optString("snUserInfoJson","");
				this.timestamp = object.optInt("timestamp",0);
				this.sign = object.optString("sign","");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShortName() {
		return "data";
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	public String getOpenId() {
		return openId;
	}

	public String getSnOpenId() {
		return snOpenId;
	}

	public String getSnUserInfoJson() {
		return snUserInfoJson;
	}

	public Integer getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}

	public String getAccount() {
		return account;
	}

	public String getPassword() {
		return password;
	}
}
