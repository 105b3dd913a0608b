/*
 * Holds the login response and, while parsing, stores the user's age through SPHelper. parseJson
 * reads from a nested "data" object when there is one and otherwise from the top-level object, so
 * both response shapes fill the same fields. Each key has its own fallback for when it is missing,
 * and the setters let callers overwrite any field afterwards. loginType is never taken from JSON:
 * it starts at 0 and changes only through setLoginType.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;
import com.caltetro.sdk.utils.SPHelper;

import org.json.JSONObject;

public class LoginRep extends Result implements JsonParseInterface
{
	private String openId;
	private String token;
	private String refreshToken;
	private String gamePackageId;
	private int gameId;
	private String loginExt;
	private String gameUrl;
	private Integer timestamp;
	private String sign;
	private boolean realNameSwitchs;
	private int age;
	private String accountName;
	private String accountCode;
	private String accountPassword;
	private int realNameResult;
	private boolean newUser;
	private int indulgeCd;
	private String indulgeMsg;
	private boolean indulgeSwitchs;
	private String phone;

	private int loginType = 0;

	@Override
	public String getShortName() {
		return "data";
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		if (jsonObject == null) {
			return;
		}
		try {
			JSONObject data;
			// has() decides the shape. With {"data":{"openId":"a"}} the inner object is read, and
			// with {"openId":"a"} the root is. If "data" exists but is not an object,
			// getJSONObject throws and the catch skips every assignment below, including the
			// stored age.
			if (jsonObject.has("data")) {
				data = jsonObject.getJSONObject("data");
			} else {
				data = jsonObject;
			}
			this.openId = data.optString("openId", "");
			// A missing gameId gives -1, while most other ints here fall back to 0.
			this.gameId = data.optInt("gameId", -1);
			this.token = data.optString("token", "");
			this.refreshToken = data.optString("refreshToken", "");
			// Both switch flags read true when their key is absent, unlike newUser, which reads
			// false.
			this.realNameSwitchs = data.optBoolean("realNameSwitchs", true);
			this.timestamp = data.optInt("timestamp", 0);
			// A missing age becomes -1 here, but RealNameRep uses 0 for the same case. Both values
			// are stored under "dorratia_age".
			this.age = data.optInt("age", -1);
			this.sign = data.optString("sign", "");
			this.accountName = data.optString("accountName", "");
			this.accountCode = data.optString("accountCode", "");
			this.accountPassword = data.optString("accountPassword", "");
			// A missing realNameResult reads 0 here but 1 in RealNameRep, so the two responses use
			// different defaults for the same key.
			this.realNameResult = data.optInt("realNameResult", 0);
			this.newUser = data.optBoolean("newUser", false);

			this.indulgeCd = data.optInt("indulgeCd", 0);
			this.indulgeMsg = data.optString("indulgeMsg", "");
			this.indulgeSwitchs = data.optBoolean("indulgeSwitchs", true);

			this.gamePackageId = data.optString("gamePackageId", "");
			this.loginExt = data.optString("loginExt", "");
			this.gameUrl = data.optString("gameUrl", "");
			this.phone = data.optString("phone", "");

			// This runs last inside the try, after every field is set. An exception raised while
			// getting the application or writing is caught and printed like a parse error. The
			// stored value is the parsed age.
			SPHelper.getInstance(FzSdkManager.getInstance().getApplication()).put("dorratia_age", age);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getGamePackageId() {
		return gamePackageId;
	}

	public void setGamePackageId(String gamePackageId) {
		this.gamePackageId = gamePackageId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getLoginExt() {
		return loginExt;
	}

	public void setLoginExt(String loginExt) {
		this.loginExt = loginExt;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public void setGameUrl(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public Integer getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public boolean isRealNameSwitchs() {
		return realNameSwitchs;
	}

	public void setRealNameSwitchs(boolean realNameSwitchs) {
		this.realNameSwitchs = realNameSwitchs;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountPassword() {
		return accountPassword;
	}

	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}

	public int getRealNameResult() {
		return realNameResult;
	}

	public void setRealNameResult(int realNameResult) {
		this.realNameResult = realNameResult;
	}

	public boolean isNewUser() {
		return newUser;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	public int getIndulgeCd() {
		return indulgeCd;
	}

	public void setIndulgeCd(int indulgeCd) {
		this.indulgeCd = indulgeCd;
	}

	public String getIndulgeMsg() {
		return indulgeMsg;
	}

	public void setIndulgeMsg(String indulgeMsg) {
		this.indulgeMsg = indulgeMsg;
	}

	public boolean isIndulgeSwitchs() {
		return indulgeSwitchs;
	}

	public void setIndulgeSwitchs(boolean indulgeSwitchs) {
		this.indulgeSwitchs = indulgeSwitchs;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
}
