/*
 * Builds the real-name request body from a name and ID number that callers set. The parse side is
 * empty and getShortName returns null.
 */
package com.fz.sdk.login.dao;

import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class RealNameReq implements JsonParseInterface
{
	private String name;
	private String nameId;

	@Override
	public void parseJson(JSONObject jsonObject) {
		
	}

	@Override
	public String getShortName() {
		return null;
	}

	@Override
	public JSONObject buildJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// An unset field is left out of the body, because org.json's put removes a key whose
			// value is null.
			jsonObject.put("realName", name);
			jsonObject.put("idCard", nameId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameId(String nameId) {
		this.nameId = nameId;
	}
}
