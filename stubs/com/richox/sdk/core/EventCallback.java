package com.richox.sdk.core;

import java.util.Map;

/**
 * Stand-in for the RichOX service's event callback.
 */
public interface EventCallback {
    void onEvent(String eventName);

    void onEvent(String eventName, String eventValue);

    void onEvent(String eventName, Map<String, Object> eventValue);

    void onEventJson(String eventValue, String eventMap);
}
