package com.richox.sdk.core.scene;

/**
 * Stand-in for the RichOX service's dialog scene buttons.
 */
public interface DialogEnterCallback {
    void login();

    void cancel();
}
