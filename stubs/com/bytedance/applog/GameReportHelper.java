package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Replacement for the analytics SDK's game events: each builds its params from its arguments
 * and records the event through AppLog.onEventV3.
 */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean success) {
        report("register", "method", method, "success", success);
    }

    public static void onEventLogin(String method, boolean success) {
        report("log_in", "method", method, "success", success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String payType,
                                       String currency, boolean success, int price) {
        report("purchase", "type", type, "name", name, "id", id, "num", num, "payType", payType,
                "currency", currency, "success", success, "price", price);
    }

    public static void onEventUpdateLevel(int level) {
        report("update_level", "level", level);
    }

    private static void report(String event, Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        AppLog.onEventV3(event, new JSONObject(params));
    }
}
