/*
 * Parses the reply to a real-name submission into age, result code and indulge fields. It stores
 * the age through SPHelper under the same key LoginRep writes, so whichever response is parsed
 * last decides the stored value. buildJson returns null and there are no setters.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;
import com.caltetro.sdk.utils.SPHelper;

import org.json.JSONObject;

public class RealNameRep extends Result implements JsonParseInterface
{
	private int age;
	private int realNameResult;
	private int indulgeCd;
	private String indulgeMsg;
	private boolean indulgeSwitchs;

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		if (jsonObject == null) {
			return;
		}
		try {
			JSONObject object = jsonObject.getJSONObject("data");
			if (object != null) {
				this.age = object.optInt("age", 0);
				// A missing result code falls back to 1 here, not 0 as in LoginRep.
				this.realNameResult = object.optInt("realNameResult", 1);
				this.indulgeCd = object.optInt("indulgeCd", 0);
				this.indulgeMsg = object.optString("indulgeMsg", "");
				this.indulgeSwitchs = object.optBoolean("indulgeSwitchs", true);

				// Reached only when "data" parsed as an object. A missing "data" throws earlier,
				// leaving the stored age unchanged.
				SPHelper.getInstance(FzSdkManager.getInstance().getApplication()).put("dorratia_age", age);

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

	public int getAge() {
		return age;
	}

	public int getRealNameResult() {
		return realNameResult;
	}

	public int getIndulgeCd() {
		return indulgeCd;
	}

	public String getIndulgeMsg() {
		return indulgeMsg;
	}

	public boolean getIndulgeSwitchs() {
		return indulgeSwitchs;
	}
}
