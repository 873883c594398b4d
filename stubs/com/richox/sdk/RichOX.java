package com.richox.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.richox.sdk.core.EventCallback;
import com.richox.sdk.core.RegisterCallback;
import com.richox.sdk.core.UserBean;
import com.richox.sdk.core.WeChatRegisterCallback;

import java.util.UUID;

/**
 * Stand-in for the RichOX growth and WeChat sign-in service (not rebuilt here). WeChat codes that
 * are empty or hold other than letters, digits, '-' and '_' are refused; any other signs in a new
 * user.
 */
public class RichOX {
    private static final String TAG = "RichOX";
    private static String appId;

    public static void setTestMode(boolean testMode) {
        Log.i(TAG, "test mode " + testMode);
    }

    public static void init(Context context, String sdkAppId) {
        appId = sdkAppId;
        Log.i(TAG, "init " + appId + " for " + context.getPackageName());
    }

    public static boolean initialized() {
        return appId != null;
    }

    public static void registerWeChatCallback(WeChatRegisterCallback callback) {
        Log.i(TAG, "WeChat callback registered");
    }

    public static void registerEventCallback(EventCallback callback) {
        Log.i(TAG, "event callback registered");
    }

    public static void registerWithWechat(Context context, String wxAppId, String code, String deviceId,
                                          RegisterCallback callback) {
        Log.i(TAG, "register with WeChat app " + wxAppId + ", device " + deviceId);
        signIn(code, callback);
    }

    public static void bindWechat(Context context, String wxAppId, String code, RegisterCallback callback) {
        Log.i(TAG, "bind WeChat app " + wxAppId);
        signIn(code, callback);
    }

    private static void signIn(String code, RegisterCallback callback) {
        if (TextUtils.isEmpty(code) || !code.matches("[\\w-]+")) {
            callback.onFailed("invalid WeChat code '" + code + "'");
            return;
        }
        UserBean user = new UserBean();
        // Each sign-in here makes a new random id on the device, even for the same WeChat code.
        // The RichOX service gets the user's id from its server.
        user.mUserId = UUID.randomUUID().toString();
        callback.onSuccess(user);
    }
}
