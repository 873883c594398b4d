package com.richox.sdk.core;

/**
 * Stand-in for the RichOX service's sign-in callback.
 */
public interface RegisterCallback {
    void onSuccess(UserBean data);

    void onFailed(String reason);
}
