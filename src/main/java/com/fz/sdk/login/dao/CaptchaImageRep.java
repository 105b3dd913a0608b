/*
 * Reads a captcha response. The base class parses the envelope first, then the id and image
 * strings are copied from the nested "data" object into fields that the getters expose. buildJson
 * returns null, so this type is only read from JSON, never sent.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class CaptchaImageRep extends Result implements JsonParseInterface
{
	private String captchaId;
	private String image;

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		if (jsonObject == null) {
			return;
		}
		try {
			// A missing or non-object "data" makes getJSONObject throw; the catch then leaves both
			// fields null rather than empty.
			JSONObject object = jsonObject.getJSONObject("data");
			if (object != null) {
				this.captchaId = object.optString("captchaId","");
				this.image = object.optString("image","");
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

	public String getCaptchaId() {
		return captchaId;
	}

	public void setCaptchaId(String captchaId) {
		this.captchaId = captchaId;
	}

	public String getImg() {
		return image;
	}

	public void setImg(String image) {
		this.image = image;
	}
}
