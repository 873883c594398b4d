package com.satori.sdk.io.event.core.openapi;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Replacement for the attribution SDK's event holder. There is no server: events are recorded in
 * the log with their params and the customer user id.
 */
public class EventIoHolder {
    private static final String TAG = "EventIoHolder";
    private static final EventIoHolder HOLDER = new EventIoHolder();
    private static boolean customInstallEvent;
    private String customerUserId;

    public static EventIoHolder getHolder() {
        return HOLDER;
    }

    public static void setCustomInstallEvent(boolean custom) {
        customInstallEvent = custom;
    }

    public void setCustomerUserId(String userId) {
        customerUserId = userId;
    }

    public void trackEvent(String event, Map<String, Object> params) {
        Log.i(TAG, "event " + event + " " + new JSONObject(params) + ", user " + customerUserId);
    }

    public void sendInstallEvent() {
        Log.i(TAG, "install, custom " + customInstallEvent + ", user " + customerUserId);
    }
}
