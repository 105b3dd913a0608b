/*
 * Receives a JSON object on success, or a bare fail call with no detail.
 */
package com.dorratia.cdk;

import org.json.JSONObject;

public interface IParamsCallback {

    void success(JSONObject data);

    void fail();
}
