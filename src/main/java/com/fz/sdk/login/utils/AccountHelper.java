/*
 * Keeps the player's saved login accounts as one JSON list in shared preferences, and keeps the
 * current session (open id, display name, token, refresh token) under separate keys. getAllAccount
 * loads the list once into a static field and returns that same list object every time, so the
 * save, update and delete methods change the in-memory cache directly before writing it back. The
 * list is kept newest-first by timestamp, so index 0 is the most recent login. saveAllAccountData
 * is the usual entry point after a login: it updates the session keys first, then merges the
 * account into the saved list.
 */
package com.fz.sdk.login.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.dao.LoginRep;
import com.google.gson.reflect.TypeToken;
import com.caltetro.sdk.utils.GsonUtils;
import com.caltetro.sdk.utils.SPHelper;

import java.util.ArrayList;
import java.util.Collections;

public class AccountHelper {
    private static final String ACCOUNT_DATA = "ACCOUNT_DATA";
    private static ArrayList<LoginRep> accounts = null;

    /**
     * Replaces the entry that has the same open id in place, or appends a new one, then re-sorts
     * and persists the whole list. The list returned by getAllAccount is the shared cache, so the
     * replacement is already visible to checkAccountExist, which then skips the append.
     */
    public static void saveOrUpdateAccount(Context context, LoginRep data) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                LoginRep item = accounts.get(i);
                if (item.getOpenId().equals(data.getOpenId())) {
                    // An incoming record with an empty password, or the literal text "null", keeps
                    // the stored password, so a token-based re-login does not erase a remembered
                    // password.
                    if (TextUtils.isEmpty(data.getAccountPassword())||data.getAccountPassword()==null||data.getAccountPassword().equals("null")) {
                        data.setAccountPassword(item.getAccountPassword());
                    }

                    accounts.set(i, data);
                    break;
                }
            }
        }
        if (!checkAccountExist(context, data)) {
            accounts.add(data);
        }

        sortAccounts(accounts);
        saveStrData(context, accounts);
    }

    /**
     * Scans the same cached list, so an entry replaced earlier in the same call counts as
     * existing.
     */
    private static boolean checkAccountExist(Context context, LoginRep data) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (accounts.size() > 0) {
            for (LoginRep item : accounts) {
                if (item.getOpenId().equals(data.getOpenId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Because the list is sorted newest-first, index 0 is the last account that logged in; this
     * returns null when nothing has been saved.
     */
    public static LoginRep getLastAccount(Context context) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (!accounts.isEmpty()) {
            return accounts.get(0);
        }
        return null;
    }

    public static LoginRep getAccountByOpenID(Context context, String openId) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        for (LoginRep item : accounts) {
            if (item.getOpenId().equals(openId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Only the first match is removed, and the loop stops at once. The list is saved even when no
     * open id matched.
     */
    public static void deleteAccountByOpenId(Context context, String openId) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        for (LoginRep item : accounts) {
            if (item.getOpenId().equals(openId)) {
                accounts.remove(item);
                break;
            }
        }
        saveStrData(context, accounts);
    }

    private static String getStrData(Context context) {
        // The key carries the game package id, so each game keeps its own account list.
        return (String) SPHelper.getInstance(context).getSp(ACCOUNT_DATA + Global.getGamePackageId(), "");
    }

    private static void saveStrData(Context context, ArrayList<LoginRep> data) {
        String json = GsonUtils.toJson(data);
        SPHelper.getInstance(context).put(ACCOUNT_DATA + Global.getGamePackageId(), json);
    }

    /**
     * Loads lazily, only while the static cache is null. Empty storage or a parse failure leaves
     * an empty list, and later calls reuse it without reading storage again.
     */
    public static ArrayList<LoginRep> getAllAccount(Context context) {
        if (accounts == null) {
            try {
                String account_data = getStrData(context);
                if (account_data != null && !account_data.isEmpty()) {
                    accounts = GsonUtils.fromJsonList(account_data, new TypeToken<ArrayList<LoginRep>>() {}.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (accounts == null) {
                accounts = new ArrayList<>();
            } else if (accounts.size() > 1) {
                sortAccounts(accounts);
            }
        }
        return accounts;
    }

    /**
     * Keeps only accounts whose account code is present and is not the literal text "null", which
     * excludes phone-only logins.
     */
    public static ArrayList<LoginRep> getNotPhoneAllAccount(Context context) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        ArrayList<LoginRep> loginAccounts = new ArrayList<>();
        for (LoginRep account : accounts) {
            if (account.getAccountCode() != null && !account.getAccountCode().isEmpty() && !account.getAccountCode().equals("null")) {
                loginAccounts.add(account);
            }
        }
        return loginAccounts;
    }

    public static ArrayList<LoginRep> getAllPhoneAccount(Context context) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        ArrayList<LoginRep> phoneAccounts = new ArrayList<>();
        for (LoginRep account : accounts) {
            if (account.getPhone() != null && !account.getPhone().isEmpty() && !account.getPhone().equals("null")) {
                phoneAccounts.add(account);
            }
        }
        return phoneAccounts;
    }

    /**
     * Sorts in descending timestamp order; for example, timestamps 100 and 200 sort as 200, then
     * 100.
     */
    public static void sortAccounts(ArrayList<LoginRep> accounts) {
        Collections.sort(accounts, (o1, o2) -> o2.getTimestamp().intValue() - o1.getTimestamp().intValue());
    }

    /**
     * The session keys and the Connector token are updated before the saved list, so they reflect
     * this account even while the list is being written.
     */
    public static void saveAllAccountData(Context context, LoginRep accountData) {
        saveAccountToCache(context, accountData);
        saveOrUpdateAccount(context, accountData);
    }

    /**
     * Blanks only the session keys and login flags; the saved account list is left intact.
     */
    public static void clearCache(Context context) {
        SPHelper.getInstance(context).put("dorratia_open_id", "");
        SPHelper.getInstance(context).put("dorratia_account_name", "");
        SPHelper.getInstance(context).put("dorratia_token", "");
        SPHelper.getInstance(context).put("dorratia_refresh_token", "");

        Global.isLogin = false;
        Global.isEnterGame = false;
    }

    public static void saveAccountToCache(Context context, LoginRep accountData) {
        Global.isLogin = true;
        // The display name prefers the account code, falling back to the phone number when the
        // code is empty or the text "null".
        String name = accountData.getAccountCode() != null && !accountData.getAccountCode().isEmpty() && !accountData.getAccountCode().equals("null") ?
                accountData.getAccountCode() : accountData.getPhone();
        SPHelper.getInstance(context).put("dorratia_account_name", name);
        SPHelper.getInstance(context).put("dorratia_open_id", accountData.getOpenId());
        SPHelper.getInstance(context).put("dorratia_token", accountData.getToken());
        Connector.setToken(accountData.getToken());
        SPHelper.getInstance(context).put("dorratia_refresh_token", accountData.getRefreshToken());
    }

    public static String getTokenFromCache(Context context) {
        return (String) SPHelper.getInstance(context).getSp("dorratia_token", "");
    }

    public static String getRefreshTokenFromCache(Context context) {
        return (String) SPHelper.getInstance(context).getSp("dorratia_refresh_token", "");
    }

    public static String getOpenIdFromCache(Context context) {
        return (String) SPHelper.getInstance(context).getSp("dorratia_open_id", "");
    }
}
