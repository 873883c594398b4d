/*
 * init ignores its callback here, so no result ever comes back, whereas the real kit reports
 * results through it.
 */
package com.antiaddiction.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the anti-addiction (real-name and play-time) service, which is not rebuilt here:
 * each call logs what it was given. login keeps the user id and logout clears it.
 */
public class AntiAddictionKit {
    private static final String TAG = "AntiAddictionKit";
    private static String userId;

    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int code, String msg);
    }

    public static void init(Activity activity, AntiAddictionCallback callback) {
        Log.i(TAG, "init for " + activity.getPackageName());
    }

    public static void onResume() {
        Log.i(TAG, "onResume, user " + userId);
    }

    public static void onStop() {
        Log.i(TAG, "onStop, user " + userId);
    }

    public static void login(String id, int userType) {
        userId = id;
        Log.i(TAG, "login " + id + ", type " + userType);
    }

    public static void logout() {
        Log.i(TAG, "logout " + userId);
        userId = null;
    }

    public static void openRealName() {
        Log.i(TAG, "openRealName, user " + userId);
    }
}
