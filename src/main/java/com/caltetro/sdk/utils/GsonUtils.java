package com.caltetro.sdk.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * null when the text is not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e("fromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * For generic types such as {@code new TypeToken<ArrayList<X>>(){}.getType()}; throws on bad
     * input, which the callers catch.
     */
    public static <T> T fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
