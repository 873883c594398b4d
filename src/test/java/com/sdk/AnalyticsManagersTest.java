/*
 * Checks what the analytics and anti-addiction managers pass to their SDK stubs by reading the
 * lines the stubs log, after a Robolectric AppActivity has started them all. Expected lists hold
 * only what a test caused plus the start-up lines logged in its own setup, which the
 * anti-addiction test skips by taking the last four messages.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ttdaylove.xiangqi.AppActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagersTest {
    private ActivityController<AppActivity> app;

    @Before
    public void start() {
        // The controller is kept rather than the activity so a test can drive pause and stop.
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void applogRecordsGameEventsForTheLatestUser() {
        ApplogManager.reportUserUid("u8");
        // As the expected lines show, "0" is recorded as success true and "1" as false;
        // reportLogin's first argument becomes the method.
        ApplogManager.reportRegister("wechat", "0");
        ApplogManager.reportRegister("wechat", "1");
        ApplogManager.reportLogin("u1", "0");
        ApplogManager.reportUpdateLevel(5);
        // Events before this call carry user u8; only e1, sent after it, carries u9. App 205288 is
        // the id AppLog.init got at start-up.
        ApplogManager.reportUserUid("u9");
        ApplogManager.reportCustomEvent("e1", "{\"k\":1}");

        assertEquals(Arrays.asList(
                "event register {\"method\":\"wechat\",\"success\":true}, app 205288, user u8",
                "event register {\"method\":\"wechat\",\"success\":false}, app 205288, user u8",
                "event log_in {\"method\":\"u1\",\"success\":true}, app 205288, user u8",
                "event update_level {\"level\":5}, app 205288, user u8",
                "event e1 {\"k\":1}, app 205288, user u9"), Logs.events("AppLog"));
    }

    @Test
    public void applogPurchaseNeedsEveryKeyAndCustomEventsValidJson() {
        // Every key must be present: the copy with payType renamed to pay records nothing, and
        // "{bad" is not JSON, so e2 is dropped too, leaving one event. The message is matched by
        // prefix since the app and user tail follow it.
        String purchase = "{\"type\":\"gem\",\"name\":\"g\",\"id\":\"p1\",\"num\":2,\"payType\":\"ali\","
                + "\"currency\":\"CNY\",\"success\":\"0\",\"price\":6}";
        ApplogManager.reportPurchase(purchase);
        ApplogManager.reportPurchase(purchase.replace("\"payType\"", "\"pay\""));
        ApplogManager.reportCustomEvent("e2", "{bad");

        assertEquals(1, Logs.events("AppLog").size());
        assertTrue(Logs.events("AppLog").get(0).startsWith("event purchase {\"type\":\"gem\",\"name\":\"g\","
                + "\"id\":\"p1\",\"num\":2,\"payType\":\"ali\",\"currency\":\"CNY\",\"success\":true,\"price\":6}"));
    }

    @Test
    public void applogFollowsTheActivitySession() {
        app.pause();
        Logs.assertLogged("AppLog", "session paused in AppActivity");
    }

    @Test
    public void embedRecordsWhitelistedEventsOnly() {
        EmbedManager.reportCustomEvent("w_ad_imp", "{\"n\":1}");
        EmbedManager.reportCustomEvent("other", "{\"n\":1}");
        // Before this call the start-up whitelist lets w_ad_imp through and blocks other; the call
        // replaces the list with the JSON's values, so afterwards other passes and w_ad_imp is
        // dropped. Numbers come back as strings, 1 as "1".
        EmbedManager.setEventWhiteList("{\"a\":\"other\"}");
        EmbedManager.reportCustomEvent("other", "{\"n\":2}");
        EmbedManager.reportCustomEvent("w_ad_imp", "{\"n\":3}");

        assertEquals(Arrays.asList("event w_ad_imp {\"n\":\"1\"}", "event other {\"n\":\"2\"}"),
                Logs.events("EmbedSDK"));
    }

    @Test
    public void eventIoTracksTypedEventsForTheUser() {
        EventIoManager.reportCustomUserId("u1");
        EventIoManager.trackEvent("pay", "{\"amount\":6,\"ok\":true}");
        EventIoManager.setCustomInstallEvent(false);
        EventIoManager.setInstallEvent();

        String event = Logs.of("EventIoHolder").get(0);
        // Keys are checked with contains, so the test does not rely on the order of the JSON's
        // keys; the user set before trackEvent ends the line.
        assertTrue(event, event.startsWith("event pay {") && event.contains("\"amount\":6")
                && event.contains("\"ok\":true") && event.endsWith(", user u1"));
        assertEquals("install, custom false, user u1", Logs.of("EventIoHolder").get(1));
    }

    @Test
    public void openUdidIsMadeOnceAndKept() {
        // The second call gives the same id as the first within one run.
        String id = EventIoManager.getOpenUDID();

        assertFalse(id.isEmpty());
        assertEquals(id, EventIoManager.getOpenUDID());
    }

    @Test
    public void antiAddictionCallsRunOnTheUiThread() throws InterruptedException {
        // The calls come from a thread other than the main one; the manager posts them to the main
        // looper, so nothing is logged until it idles.
        Thread bridge = new Thread(new Runnable() {
            @Override
            public void run() {
                AntiAddictionManager.login("u1");
                AntiAddictionManager.realName();
                AntiAddictionManager.logout();
            }
        });
        bridge.start();
        bridge.join();
        assertFalse(Logs.of("AntiAddictionKit").contains("login u1, type 0"));

        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the posted work in call order; pause and stop then log onStop after logout
        // has cleared the user, hence user null.
        app.pause().stop();
        List<String> kit = Logs.of("AntiAddictionKit");
        assertEquals(Arrays.asList("login u1, type 0", "openRealName, user u1", "logout u1", "onStop, user null"),
                kit.subList(kit.size() - 4, kit.size()));
    }

    @Test
    public void ksMonitorStaysOff() {
        // Neither call logs anything under the TurboAgent tag.
        KsMonitorManager.onPay(6);
        KsMonitorManager.onGameCreateRole("r1");

        assertEquals(Collections.emptyList(), Logs.of("TurboAgent"));
    }
}
