/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog.game.GameReportHelper), which no registry
 * here serves. Only the events com.fz.sdk.analytics.ToutiaoAnalytics sends. It sends nothing:
 * LAST keeps the arguments of the last call of each event, in call order, under the event's name.
 */
package com.bytedance.applog.game;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameReportHelper {
    public static final Map<String, List<Object>> LAST = new HashMap<>();

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        LAST.put("register", Arrays.<Object>asList(method, isSuccess));
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        LAST.put("purchase", Arrays.<Object>asList(type, name, id, num, channel, currency, isSuccess, amount));
    }

    public static void onEventCreateGameRole(String roleId) {
        LAST.put("create_gamerole", Arrays.<Object>asList(roleId));
    }
}
