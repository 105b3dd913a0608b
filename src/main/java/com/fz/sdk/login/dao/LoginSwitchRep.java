/*
 * Parses three integer flags, one per login option, from the response's "data" object. buildJson
 * returns null, and the setters let callers override the parsed values.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class LoginSwitchRep extends Result implements JsonParseInterface
{
	private int ark;
	private int google;
	private int facebook;

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		if (jsonObject == null) {
			return;
		}
		try {
			JSONObject object = jsonObject.getJSONObject("data");
			if (object != null) {
				// Inside "data", a missing key reads 1. If "data" itself is missing, getJSONObject
				// throws and all three keep Java's default of 0. So {"data":{}} gives 1,1,1 while
				// {} gives 0,0,0.
				this.ark = object.optInt("ark",1);
				this.google = object.optInt("google",1);
				this.facebook = object.optInt("facebook",1);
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

	public int getArk() {
		return ark;
	}

	public void setArk(int ark) {
		this.ark = ark;
	}

	public int getGoogle() {
		return google;
	}

	public void setGoogle(int google) {
		this.google = google;
	}

	public int getFacebook() {
		return facebook;
	}

	public void setFacebook(int facebook) {
		this.facebook = facebook;
	}
}
