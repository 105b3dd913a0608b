package com.fz.sdk.pay.dao;

import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * Answer of the order-state query: {code, msg, data:{orderState}}.
 */
public class PayQueryRep extends Result implements JsonParseInterface {
    public static final int STATE_UNPAID = 0;
    public static final int STATE_PAID = 1;
    /**
     * Closed without payment (cancelled or expired); no later answer can turn it paid.
     */
    public static final int STATE_CLOSED = 2;

    private int orderState = STATE_UNPAID;

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        if (jsonObject == null) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            // A missing orderState counts as unpaid.
            orderState = data.optInt("orderState", STATE_UNPAID);
        }
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public int getOrderState() {
        return orderState;
    }
}
