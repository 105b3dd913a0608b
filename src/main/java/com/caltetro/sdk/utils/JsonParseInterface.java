/*
 * Lets a data object fill itself from a JSONObject, write itself back as one, and name itself
 * briefly.
 */
package com.caltetro.sdk.utils;

import org.json.JSONObject;

/**
 * 可与 JSON 互相转换的数据对象
 */
public interface JsonParseInterface {

    void parseJson(JSONObject json);

    JSONObject buildJson();

    String getShortName();
}
