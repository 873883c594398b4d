/*
 * Starts AppActivity once and checks in the SDK stubs' logs that each SDK got the expected ids,
 * package and channel, and that resume reached AppLog and the anti-addiction kit.
 */
package com.ttdaylove.xiangqi;

import static com.sdk.Logs.assertLogged;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startStartsEverySdkWithItsAppIdsUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
        } finally {
            // Restored in finally so other tests keep the default locale even if setup throws.
            Locale.setDefault(locale);
        }

        assertLogged("TaurusXAds", "init YOUR_SECOND_APP_ID for com.ttdaylove.xiangqi, channel 10020122402");
        assertLogged("AppLog", "init for com.ttdaylove.xiangqi: app id 205288, channel 10020122402");
        assertLogged("AppLog", "session resumed in AppActivity");
        assertLogged("EmbedSDK", "whitelist [w_ad_imp, w_app_start, w_play_time, w_game_match]");
        assertLogged("RichOX", "init YOUR_SDK_APP_ID for com.ttdaylove.xiangqi");
        assertLogged("EnterScene", "scene 40104 made");
        assertLogged("ProbeManager", "init for com.ttdaylove.xiangqi");
        assertLogged("AntiAddictionKit", "init for com.ttdaylove.xiangqi");
        assertLogged("AntiAddictionKit", "onResume");
    }
}
