/*
 * Keeps the signed-in account's tokens usable. refreshToken posts the stored refresh token and, on
 * a success code, writes the returned token pair into the current account. tokenFailed wipes both
 * tokens and sends the user back to login. Both find the current account the same way, by looking
 * up the open id held in AccountHelper's cache. refreshToken answers through RefreshTokenCallback
 * from the HTTP callback, so work has not finished when the method returns.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.dao.RefreshToken;
import com.fz.sdk.common.dao.Result;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Router;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

public class RefreshTokenUtil {
    private static String TAG="RefreshToken_";
    public static void refreshToken(final Activity activity, final RefreshTokenCallback callback){
        // The refresh token comes from shared preferences under its own key, not from the cached
        // account; when none is stored, an empty string is sent.
        String token = (String) SPHelper.getInstance(activity).getSp("dorratia_refresh_token", "");

        String jsonStr = RequestJasonFactory.getInstance(activity).
                getRefreshTokenRequestJSON(token).
                toString();
        HttpUtils.post(activity, UrlConst.getRefreshTokenUrl(), jsonStr, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Response response) {
                RefreshToken refreshToken = JsonUtil
                        .parseJSonObjectNotShortName(RefreshToken.class, response.responseContent.toString());
                // Success needs both a parsed body and the server's success code; a body that
                // parses to null or carries any other code reports failure.
                if (refreshToken != null && refreshToken.resultCode == Result.SUCCESS_CODE) {
                    LogUtils.d(TAG+"get token success");
                    // If no account matches the cached open id, the new tokens are dropped and
                    // failure is reported.
                    LoginRep currentUser= AccountHelper.getAccountByOpenID(activity,AccountHelper.getOpenIdFromCache(activity));
                    if(currentUser!=null){
                        currentUser.setRefreshToken(refreshToken.getRefreshToken());
                        currentUser.setToken(refreshToken.getToken());
                        // The updated account goes both to the current-account cache and to the
                        // saved account store, so either lookup sees the new tokens.
                        AccountHelper.saveAccountToCache(activity,currentUser);
                        AccountHelper.saveOrUpdateAccount(activity,currentUser);
                        callback.onSuccess();
                    }else {
                        callback.onFailure();
                    }
                }else {
                    callback.onFailure();
                }
            }
        });

    }
    public static void tokenFailed(Context context){
        // Tokens are blanked and the cache cleared before routing, and only when an account is
        // found.
        LoginRep currentUser= AccountHelper.getAccountByOpenID(context,AccountHelper.getOpenIdFromCache(context));
        if(currentUser!=null){
            currentUser.setToken("");
            currentUser.setRefreshToken("");
            AccountHelper.saveOrUpdateAccount(context,currentUser);
            AccountHelper.clearCache(context);
        }
        // Inside LoginActivity it switches to phone login in place; elsewhere it sets the
        // switch-account flag and starts LoginActivity with FLAG_ACTIVITY_NEW_TASK, which starting
        // from a non-Activity context requires.
        if(context instanceof LoginActivity){
            Router.getInstance().goPhoneLogin((LoginActivity)context);
        }else {
            Global.isSwitchAccount = true;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
