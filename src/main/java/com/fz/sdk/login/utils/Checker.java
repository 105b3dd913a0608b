/*
 * Validates login and real-name form input. Each check returns IS_OK ("1") when the input passes,
 * or a localized error message otherwise, so callers compare the result against IS_OK.
 */
package com.fz.sdk.login.utils;

import android.content.Context;

import com.fz.sdk.R;
import com.caltetro.sdk.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Checker {
    public static String IS_OK = "1";


    /**
     * The username must be 6 to 20 characters and contain at least one ASCII letter. For example,
     * "abc123" passes, while "123456" fails for having no letter.
     */
    public static String checkUsername(String username, Context ctx) {
        if (StringUtils.isEmpty(username)) {
            return ctx.getString(R.string.htsd_account_reg_error);
        } else if (username.length() < 6) {
            return ctx.getString(R.string.htsd_account_reg_error);
        } else if (username.length() > 20) {
            return ctx.getString(R.string.htsd_account_reg_error);
        } else if (!judgeContainsStr(username)) {
            return ctx.getString(R.string.htsd_account_reg_error);
        } else {
            return IS_OK;
        }
    }

    /**
     * The password must be 6 to 12 characters; its content is not checked.
     */
    public static String checkPassword(String password, Context ctx) {
        if (StringUtils.isEmpty(password)) {
            return ctx.getString(R.string.htsd_password_reg_error);
        } else if (password.length() < 6) {
            return ctx.getString(R.string.htsd_password_reg_error);
        } else if (password.length() > 12) {
            return ctx.getString(R.string.htsd_password_reg_error);
        } else {
            return IS_OK;
        }
    }

    public static String checkCard(String user_card_id, Context ctx) {

        if (StringUtils.isEmpty(user_card_id)) {

            return ctx.getString(R.string.htsd_input_card_error);
        } else {
            // Matches an 18-character id: 6 digits starting 1-9, a 4-digit year starting 1-9,
            // month 01-12, a day pattern, 3 digits, and a final digit or x/X.
            String reg = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([\\d|x|X]{1})$";
            if (user_card_id.matches(reg)) {
                return IS_OK;
            } else {
                return ctx.getString(R.string.htsd_input_card_error);
            }
        }
    }

    public static String checkRealname(String user_realname, Context ctx) {

        if (StringUtils.isEmpty(user_realname)) {

            return ctx.getString(R.string.htsd_input_name_error);
        } else {
            return IS_OK;
        }
    }

    /**
     * matches() must cover the whole text, so the leading and trailing ".*" let a single letter
     * anywhere satisfy it.
     */
    public static boolean judgeContainsStr(String text) {
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.matches();
    }

}
