/*
 * Plays each ad kind through TaurusXAdsManager on a Robolectric AppActivity and checks, in order,
 * the callback scripts sent to TaurusXAdManager on the JavaScript side, the views added to the
 * activity and the TaurusXAdLoader stub's log. Ad params may be a bare ad id or JSON with adId and
 * an optional sceneId. Splash ads are shown by starting SplashAdActivity, which the tests build
 * from the intent the manager started.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.ttdaylove.xiangqi.AppActivity;
import com.ttdaylove.xiangqi.R;
import com.ttdaylove.xiangqi.SplashAdActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaurusXAdsManagerTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Gives the tail of an onAdShown script, the ad info as single-quoted JSON: info(0, "v1")
     * gives '{"type":0,"ecpm":0,"networkId":0,"unitId":"v1"}');. The tests use type 0 for video, 1
     * for interstitial, 2 for banner and 3 for feed.
     */
    private static String info(int type, String unitId) {
        return "'{\"type\":" + type + ",\"ecpm\":0,\"networkId\":0,\"unitId\":\"" + unitId + "\"}');";
    }

    @Test
    public void playVideoShowsRewardsAndCloses() {
        // The stub shows, rewards and closes without waiting, so all three callbacks are logged
        // when playVideo returns.
        TaurusXAdsManager.playVideo("{\"adId\":\"v1\",\"sceneId\":\"s1\"}");

        assertEquals(Arrays.asList("TaurusXAdManager.videoAdCb('onAdShown'," + info(0, "v1"),
                "TaurusXAdManager.videoAdCb('onRewarded')",
                "TaurusXAdManager.videoAdCb('onAdClosed')"), Logs.js());
        Logs.assertLogged("TaurusXAdLoader", "RewardedVideo v1 shown, scene s1");
    }

    @Test
    public void adParamsTakeABareIdJsonWithoutSceneOrFailOnBadJson() {
        // A bare id becomes adId with no scene, as does JSON without sceneId.
        TaurusXAdsManager.playVideo("v2");
        Logs.assertLogged("TaurusXAdLoader", "RewardedVideo v2 shown, scene null");
        TaurusXAdsManager.playVideo("{\"adId\":\"v3\"}");
        Logs.assertLogged("TaurusXAdLoader", "RewardedVideo v3 shown, scene null");

        TaurusXAdsManager.playVideo("{bad");
        // Only the last script is checked, since the earlier plays logged theirs.
        assertEquals("TaurusXAdManager.videoAdCb('onAdFailedToLoad')", Logs.js().get(Logs.js().size() - 1));
    }

    @Test
    public void preloadVideoAdReportsLoadedAndIgnoresAnEmptyId() {
        TaurusXAdsManager.preloadVideoAd("v1");
        assertEquals(Collections.singletonList("TaurusXAdManager.preloadVideoAdCb('onAdLoaded')"), Logs.js());

        // An empty id sends no script, so the count stays at 1.
        TaurusXAdsManager.preloadVideoAd("");
        assertEquals(1, Logs.js().size());
    }

    @Test
    public void showInterstitialAdShowsAndCloses() {
        TaurusXAdsManager.showInterstitialAd("i1");

        assertEquals(Arrays.asList("TaurusXAdManager.interstitialAdCb('onAdShown'," + info(1, "i1"),
                "TaurusXAdManager.interstitialAdCb('onAdClosed')"), Logs.js());
    }

    @Test
    public void showBannerAdShowsInOneReusedContainer() {
        TaurusXAdsManager.showBannerAd("b1");
        // The banner goes into the view with id banner_ad_container, and onAdShown arrives before
        // onAdLoaded.
        LinearLayout container = activity.findViewById(R.id.banner_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("TaurusXAdManager.bannerAdCb('onAdShown'," + info(2, "b1"),
                "TaurusXAdManager.bannerAdCb('onAdLoaded')"), Logs.js());
        container.getChildAt(0).performClick();
        assertEquals("TaurusXAdManager.bannerAdCb('onAdClicked')", Logs.js().get(2));

        // hideBanner empties the container but keeps it: the next show reuses the same container
        // and adds one child, and the container's parent still holds only it, so no second
        // container is stacked.
        TaurusXAdsManager.hideBanner();
        assertEquals(0, container.getChildCount());
        TaurusXAdsManager.showBannerAd("b1");
        assertSame(container, activity.findViewById(R.id.banner_ad_container));
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((ViewGroup) container.getParent()).getChildCount());
    }

    @Test
    public void showFeedAdShowsAScaledFeedUntilHidden() {
        TaurusXAdsManager.showFeedAd("{\"adId\":\"f1\"}");
        LinearLayout container = activity.findViewById(R.id.feed_ad_container);
        assertEquals(1, container.getChildCount());
        // The feed view is scaled by 0.8 in X; a delta of 0 demands an exact match.
        assertEquals(0.8f, container.getChildAt(0).getScaleX(), 0);
        assertEquals(Arrays.asList("TaurusXAdManager.feedAdCb('onAdShown'," + info(3, "f1"),
                "TaurusXAdManager.feedAdCb('onAdLoaded')"), Logs.js());

        TaurusXAdsManager.hideFeedAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showSplashAdShowsFullScreenUntilTheAdCloses() {
        TaurusXAdsManager.showSplashAd("{\"adId\":\"s1\",\"sceneId\":\"sc\"}");
        // The splash is not shown in the game: the manager starts SplashAdActivity with the ad id
        // and scene as extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sc", intent.getStringExtra("sceneId"));

        // Building from that intent runs SplashAdActivity.onCreate; the content view's first child
        // is its FrameLayout, and that layout's first child is the ad view.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        View ad = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
        Logs.assertLogged("TaurusXAdLoader", "Splash s1 shown, scene sc");
        assertFalse(splash.isFinishing());
        // Advancing the main looper by SPLASH_MILLIS lets the stub close the ad, and onAdClosed
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaurusXAdLoader.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());

        TaurusXAdsManager.showSplashAd("s1");
        // A bare id still passes a sceneId extra, set to "".
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("sceneId"));
    }

    @Test
    public void splashThatFailsToLoadFinishes() {
        // Empty arguments make the load fail, so the activity is already finishing once setup
        // returns.
        TaurusXAdsManager.showSplashAdOnUI("", "");
        Intent intent = shadowOf(activity).getNextStartedActivity();

        assertTrue(Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void customVersionIsFixed() {
        assertEquals("2.0.3", TaurusXAdsManager.getCustomVerion());
    }
}
