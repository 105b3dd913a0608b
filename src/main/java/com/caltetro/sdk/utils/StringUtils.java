/*
 * Small string checks: blank test, mainland mobile format and masking for display.
 */
package com.caltetro.sdk.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " is empty too.
        return str == null || str.trim().length() == 0;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Masks the middle of a phone or account for display: 13812345678 → 138****5678.
     */
    public static String omitString(String str) {
        if (str == null) {
            return "";
        }
        if (str.length() < 3) {
            return str;
        }
        // Traces: 11 chars keep 3 and end at 7 (138****5678); 8 chars keep 3, end at 5 (12345678
        // gives 123**678); 5 chars keep 1, end at 4 (abcde gives a***e).
        int keep = str.length() >= 7 ? 3 : 1;
        int end = str.length() - (str.length() >= 11 ? 4 : keep);
        StringBuilder sb = new StringBuilder(str.substring(0, keep));
        for (int i = keep; i < end; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(end)).toString();
    }
}
