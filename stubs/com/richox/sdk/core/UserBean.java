package com.richox.sdk.core;

/**
 * Stand-in for the RichOX service's signed-in user.
 */
public class UserBean {
    public String mUserId;

    @Override
    public String toString() {
        return "user " + mUserId;
    }
}
