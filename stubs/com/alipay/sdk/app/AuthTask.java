/*
 * authV2 here builds its result locally and ignores isShowLoading, while the real AuthTask goes
 * through Alipay to authorize.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Alipay sign-in service (not rebuilt here). An empty auth info is refused;
 * any other is authorized with a newly made auth code, and an open id made from the auth info.
 */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (TextUtils.isEmpty(authInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "empty auth info");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID()
                    + "&alipay_open_id=" + UUID.nameUUIDFromBytes(authInfo.getBytes()));
        }
        Log.i("AuthTask", activity.getPackageName() + " authV2(" + authInfo + "): " + result);
        return result;
    }
}
