/*
 * Test helpers over Robolectric's ShadowLog, read by tag: messages come back in logged order,
 * events keeps only lines beginning "event ", js reads the tag the script bridge logs under, and
 * assertLogged passes on the first message containing the text.
 */
package com.sdk;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the program logged in this test: the stand-ins record their work there, and the
 * scripts the JavaScript side would receive are logged by Cocos2dxJavascriptJavaBridge.
 */
public final class Logs {

    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<String>();
        // Every call reads the log afresh, so a list taken earlier does not see later messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The events a stand-in recorded. */
    public static List<String> events(String tag) {
        List<String> events = new ArrayList<String>();
        for (String message : of(tag)) {
            if (message.startsWith("event "))
                events.add(message);
        }
        return events;
    }

    public static List<String> js() {
        return of("Cocos2dxJavascriptJavaBridge");
    }

    public static void assertLogged(String tag, String text) {
        for (String message : of(tag)) {
            if (message.contains(text))
                return;
        }
        // The failure message lists every message under the tag to show what was logged instead.
        fail(tag + " did not log " + text + " in " + of(tag));
    }
}
