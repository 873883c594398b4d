package com.richox.sdk.core;

/**
 * Stand-in for the RichOX service's WeChat sign-in result.
 */
public interface WeChatResultCallback {
    void onResult(boolean success, String message);
}
