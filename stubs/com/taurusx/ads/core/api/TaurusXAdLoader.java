package com.taurusx.ads.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.taurusx.ads.core.api.ad.AdUnit;
import com.taurusx.ads.core.api.ad.BannerAdView;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.feedlist.FeedList;
import com.taurusx.ads.core.api.model.AdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TaurusX ad service's loader (not rebuilt here): one ad object per ad type and
 * ad id, loaded and shown locally. A splash closes itself SPLASH_MILLIS after it shows.
 */
public class TaurusXAdLoader {
    public static final long SPLASH_MILLIS = 3000;
    private static final Map<String, AdUnit> units = new HashMap<String, AdUnit>();

    private static AdUnit get(Context context, AdType type, String adId) {
        String key = type + "/" + adId;
        if (!units.containsKey(key)) {
            units.put(key, type == AdType.RewardedVideo ? new RewardedVideoAd(adId)
                    : type == AdType.Banner ? new BannerAdView(adId)
                    : type == AdType.FeedList ? new FeedList(context, adId)
                    : new AdUnit(adId, type));
        }
        return units.get(key);
    }

    public static RewardedVideoAd getRewardedVideo(Context context, String adId) {
        return (RewardedVideoAd) get(context, AdType.RewardedVideo, adId);
    }

    /**
     * In this stub, load calls onAdLoaded or onAdFailedToLoad before it returns, and no request is
     * made. The TaurusX SDK fetches ads from its ad networks and reports later.
     */
    public static void loadRewardedVideo(Context context, String adId) {
        get(context, AdType.RewardedVideo, adId).load();
    }

    public static void showRewardedVideo(Activity activity, String adId) {
        showRewardedVideo(activity, adId, null);
    }

    /**
     * Here onAdShown, onVideoStarted, onVideoCompleted, onRewarded and onAdClosed all run before
     * this returns, and the reward never fails. With the TaurusX SDK these come as the user
     * watches and closes the video.
     */
    public static void showRewardedVideo(Activity activity, String adId, String sceneId) {
        get(activity, AdType.RewardedVideo, adId).show(sceneId);
    }

    public static AdUnit getInterstitial(Context context, String adId) {
        return get(context, AdType.Interstitial, adId);
    }

    public static void loadInterstitial(Context context, String adId) {
        get(context, AdType.Interstitial, adId).load();
    }

    public static void showInterstitial(Activity activity, String adId) {
        showInterstitial(activity, adId, null);
    }

    public static void showInterstitial(Activity activity, String adId, String sceneId) {
        get(activity, AdType.Interstitial, adId).show(sceneId);
    }

    public static BannerAdView getBanner(Context context, String adId) {
        return (BannerAdView) get(context, AdType.Banner, adId);
    }

    public static void loadBanner(Context context, String adId) {
        get(context, AdType.Banner, adId).load();
    }

    public static void showBanner(String adId, ViewGroup container) {
        getBanner(container.getContext(), adId).showIn(container);
    }

    public static FeedList getFeedList(Context context, String adId) {
        return (FeedList) get(context, AdType.FeedList, adId);
    }

    public static void loadFeedList(Context context, String adId) {
        get(context, AdType.FeedList, adId).load();
    }

    public static boolean isFeedListReady(String adId) {
        return !getFeedListAds(adId).isEmpty();
    }

    public static List<Feed> getFeedListAds(String adId) {
        return ((FeedList) units.get(AdType.FeedList + "/" + adId)).getFeeds();
    }

    public static AdUnit getSplash(Context context, String adId) {
        return get(context, AdType.Splash, adId);
    }

    public static void loadSplash(Context context, String adId) {
        get(context, AdType.Splash, adId).load();
    }

    public static void showSplash(String adId, ViewGroup container) {
        showSplash(adId, container, null);
    }

    public static void showSplash(String adId, ViewGroup container, String sceneId) {
        final AdUnit splash = getSplash(container.getContext(), adId);
        splash.showIn(container, sceneId, Color.rgb(230, 81, 0), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.close();
            }
        }, SPLASH_MILLIS);
    }
}
