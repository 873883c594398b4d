/*
 * Unlike the real AppLog, which uploads events, onEventV3 here only writes a log line, and
 * onResume and onPause track no session.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Replacement for the analytics SDK's AppLog. There is no server: each event is recorded in the
 * log with its params, the app id it was started with and the user id set last.
 */
public class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig config;
    private static String userUniqueId;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i(TAG, "init for " + context.getPackageName() + ": " + config);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event " + event + " " + params + ", app " + config.getAppId() + ", user " + userUniqueId);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session resumed in " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session paused in " + context.getClass().getSimpleName());
    }
}
