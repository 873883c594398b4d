package com.richox.sdk.core;

/**
 * Stand-in for the RichOX service's request for a WeChat sign-in.
 */
public interface WeChatRegisterCallback {
    void registerWeChat(WeChatResultCallback weChatResultCallback);
}
