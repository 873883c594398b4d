/*
 * Drives AlipayManager.getAliAuthCode on a Robolectric AppActivity and checks the script sent to
 * the JavaScript side and the toast shown. With no app for the alipays scheme the code "0" is sent
 * at once; with one, the auth runs off the main thread, so the tests poll for a toast before
 * comparing the AuthTask stub's log with the bridge's log.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ttdaylove.xiangqi.AppActivity;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlipayManagerTest {
    /**
     * The manager turns this JSON into an auth info of key=value pairs joined by &, in field
     * order, as the AuthTask log assertion shows for the first three fields.
     */
    private static final String ORDER = "{\"apiname\":\"com.alipay.account.auth\",\"app_id\":\"2021\","
            + "\"app_name\":\"mc\",\"auth_type\":\"AUTHACCOUNT\",\"biz_type\":\"openservice\","
            + "\"method\":\"alipay.open.auth.sdk.code.get\",\"pid\":\"2088\",\"product_id\":\"APP_FAST_LOGIN\","
            + "\"scope\":\"kuaijie\",\"sign_type\":\"RSA2\",\"target_id\":\"t1\",\"sign\":\"s\"}";
    private AppActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so every manager already holds this activity when a
        // test calls it.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The device has an app for the alipays scheme: Robolectric's package manager resolves it. */
    private void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.wallet";
        info.activityInfo.name = "com.example.wallet.Main";
        // Once something resolves this VIEW intent, getAliAuthCode takes the auth path instead of
        // sending "0".
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    /** Waits for the auth thread and runs the handler message it posts. */
    private static void awaitToast() throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; idling the main looper each round runs
        // the message the auth thread posted, which shows the toast. If none appears the loop just
        // ends and the assertions fail.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutAlipayTheAuthCodeIsZero() {
        AlipayManager.getAliAuthCode(ORDER);

        assertEquals(Collections.singletonList("window[\"OfficalManager\"].aliSetAuthCode(\"0\");"), Logs.js());
    }

    @Test
    public void authorizedOrderSendsTheAuthCode() throws InterruptedException {
        installAlipay();
        AlipayManager.getAliAuthCode(ORDER);
        awaitToast();

        Logs.assertLogged("AuthTask", "apiname=com.alipay.account.auth&app_id=2021&app_name=mc");
        // The stub's auth code is random, so it is read back from the logged result and must match
        // the one sent to JavaScript.
        Matcher made = Pattern.compile("auth_code=([^&]+)").matcher(Logs.of("AuthTask").get(0));
        assertTrue(made.find());
        assertEquals(Collections.singletonList("window[\"OfficalManager\"].aliSetAuthCode(\"" + made.group(1) + "\");"),
                Logs.js());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderThatIsNotJsonIsRefused() throws InterruptedException {
        installAlipay();
        // A non-JSON order shows the failure toast and sends no script at all, not even "0".
        AlipayManager.getAliAuthCode("not json");
        awaitToast();

        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), Logs.js());
    }
}
