package com.caltetro.sdk.utils;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * Parses the whole object (getShortName is not used to pick a part of it); null when the
     * text is not a JSON object or the class can't be made.
     */
    public static <T extends JsonParseInterface> T parseJSonObjectNotShortName(Class<T> clazz, String json) {
        try {
            T t = clazz.newInstance();
            t.parseJson(new JSONObject(json));
            return t;
        } catch (Exception e) {
            LogUtils.e("parseJSonObjectNotShortName: " + e.getMessage());
            return null;
        }
    }
}
