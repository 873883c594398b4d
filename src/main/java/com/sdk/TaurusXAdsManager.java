/*
 * Shows TaurusX ads for a Cocos2d-x JavaScript game. Each public show or load method takes either
 * an ad id or a JSON string with adId and an optional sceneId, which parseAdParams splits, and
 * moves to the UI thread before touching the SDK or any views. The UI-thread methods attach a
 * listener to the ad object and then start loading; the listener shows the ad once it loads and
 * reports each event to script by evaluating a call such as
 * TaurusXAdManager.videoAdCb('onAdClosed') through callNativeFunc on the GL thread. Banner and
 * feed ads go into containers that are inflated once into the frame layout given to setActivity
 * and cleared on reuse or hide. setActivity must run before delayInit or any show method, since
 * all of them use _activity.
 */
package com.sdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.ad.BannerAdView;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.segment.Segment;
import com.ttdaylove.xiangqi.BuildConfig;
import com.ttdaylove.xiangqi.R;
import com.ttdaylove.xiangqi.SplashAdActivity;

import java.util.HashMap;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class TaurusXAdsManager {

    /**
     * Host activity that supplies the context for the SDK and the UI and GL threads.
     */
    private static Cocos2dxActivity _activity;
    /**
     * Created lazily by showBannerAdOnUI; after that it is reused and emptied, never inflated
     * again.
     */
    private static LinearLayout _bannerContainer;
    /**
     * Created on the first feed request in the same way and kept for later ones.
     */
    private static LinearLayout _feedAdContainer;
    /**
     * Parent view that the banner and feed layouts are added to; it must be set before the first
     * banner or feed request.
     */
    private static RelativeLayout _frameLayout;

    /**
     * Chooses the SDK app id from the build's application id, upper-cased so the comparison
     * ignores case. Any other package keeps the default value assigned first.
     */
    public static String getAppId(){
        String appId = "YOUR_SDK_APP_ID";
        String packName = BuildConfig.APPLICATION_ID;
        packName = packName.toUpperCase(Locale.ROOT);

        if (packName.equals("COM.DAYLOVE.XIANGQI")){
            appId = "YOUR_SDK_APP_ID";
        } else if (packName.equals("COM.TTDAYLOVE.XIANGQI")) {
            appId = "YOUR_SECOND_APP_ID";
        }
        return appId;
    }

    public static void init(Application application)
    {
        String appId = getAppId();
        // 设置GDPR同意
        TaurusXAds.getDefault().setGdprConsent(true);
        // 关闭日志输出
        TaurusXAds.getDefault().setLogEnable(false);
        // The segment with its fixed channel is set on the default instance before init is called
        // with the application and the id chosen by getAppId.
        Segment segment = Segment.Builder()
                .setChannel("10020122402")
                .build();
        TaurusXAds.getDefault().setSegment(segment);
        TaurusXAds.getDefault().init(application, appId);
    }

    public static void setActivity(Cocos2dxActivity activity, RelativeLayout frameLayout)
    {
        _activity = activity;
        _frameLayout = frameLayout;
    }

    public static void delayInit()
    {
        // Runs init on the UI thread with the activity's Application.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TaurusXAdsManager.init(_activity.getApplication());
            }
        });
    }

    // 回调NativeFunc
    public static void callNativeFunc(final String script) {
        // The script is evaluated on the GL thread, where the Cocos2d-x JavaScript engine runs.
        // Callers in this class are usually on the UI thread and only queue the Runnable.
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("callNativeFunc", script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            } });
    }

    public static void showSplashAd(final String params)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // parseAdParams always returns both keys with non-null values, so sceneId is at
                // least an empty string here.
                HashMap<String, String> hm = parseAdParams(params);
                showSplashAdOnUI(hm.get("adId"), hm.get("sceneId"));
            } });
    }
    public static void showSplashAdOnUI(final String adId, final String sceneId)
    {
        // The splash ad is shown by a separate activity that receives the ad id and scene id as
        // intent extras.
        Intent intent = new Intent(_activity, SplashAdActivity.class);
        intent.putExtra("adId", adId);
        intent.putExtra("sceneId", sceneId);
        _activity.startActivity(intent);
    }

    public static void playVideo(final String params)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> hm = parseAdParams(params);
                playVideoOnUI(hm.get("adId"), hm.get("sceneId"));
            } });
    }
    private static void playVideoOnUI(final String adId, final String sceneId)
    {
       // The listener is attached before loadRewardedVideo at the end so the load result reaches
       // it. The ad is shown as soon as it loads.
       RewardedVideoAd rewardedVideoAd = TaurusXAdLoader.getRewardedVideo(_activity, adId);
       rewardedVideoAd.setADListener(new RewardedVideoAdListener() {
           @Override
           public void onAdLoaded(ILineItem iLineItem) {
               // An empty sceneId selects the show overload that takes no scene.
               if (sceneId.isEmpty()) {
                   TaurusXAdLoader.showRewardedVideo(_activity, adId);
               } else {
                   TaurusXAdLoader.showRewardedVideo(_activity, adId, sceneId);
               }
           }

           @Override
           public void onAdShown(ILineItem iLineItem) {
               String iLineItemStr = "";
               if (iLineItem != null)
                   iLineItemStr = formatAdInfo(adId, iLineItem);
               // params supplies the closing quote, parenthesis and semicolon, so the call reads
               // TaurusXAdManager.videoAdCb('onAdShown','<ad info JSON>'); when a line item is
               // present. Without one, the call has no second argument.
               String params = "'" + iLineItemStr + "');";
               if (iLineItem == null)
                   callNativeFunc("TaurusXAdManager.videoAdCb('onAdShown')");
               else
                   callNativeFunc("TaurusXAdManager.videoAdCb('onAdShown'," + params);
           }

           @Override
           public void onAdClicked(ILineItem iLineItem) {
               callNativeFunc("TaurusXAdManager.videoAdCb('onAdClicked')");
           }

           @Override
           public void onAdClosed(ILineItem iLineItem) {
               callNativeFunc("TaurusXAdManager.videoAdCb('onAdClosed')");
           }

           @Override
           public void onAdFailedToLoad(AdError adError) {
               callNativeFunc("TaurusXAdManager.videoAdCb('onAdFailedToLoad')");
           }

           @Override
           public void onVideoCompleted(ILineItem iLineItem) {
           }

           @Override
           public void onVideoStarted(ILineItem iLineItem) {
           }

           @Override
           public void onRewarded(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem) {
               callNativeFunc("TaurusXAdManager.videoAdCb('onRewarded')");
           }

           @Override
           public void onRewardFailed(ILineItem iLineItem) {
               callNativeFunc("TaurusXAdManager.videoAdCb('onRewardFailed')");
           }
       });
       TaurusXAdLoader.loadRewardedVideo(_activity, adId);
    }
    public static void preloadVideoAd(String adId)
    {
        // Null or empty ids are dropped before the thread hop, and nothing is reported to script
        // for them.
        if (adId == null || adId.isEmpty()) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preloadVideoAdOnUI(adId);
            } });
    }

    private static void preloadVideoAdOnUI(final String adId)
    {
        // Unlike playVideoOnUI, this listener only reports load success or failure and never shows
        // the ad.
        RewardedVideoAd rewardedVideoAd =  TaurusXAdLoader.getRewardedVideo(_activity, adId);
        rewardedVideoAd.setADListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                callNativeFunc("TaurusXAdManager.preloadVideoAdCb('onAdLoaded')");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                callNativeFunc("TaurusXAdManager.preloadVideoAdCb('onAdFailedToLoad')");
            }
        });
        TaurusXAdLoader.loadRewardedVideo(_activity, adId);
    }

    public static void showInterstitialAd(final String params)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> hm = parseAdParams(params);
                showInterstitialAdOnUI(hm.get("adId"), hm.get("sceneId"));
        } });
    }
    private static void showInterstitialAdOnUI(final String adId, final String sceneId)
    {
        // Follows the same load-then-show flow as playVideoOnUI and reports through
        // interstitialAdCb.
        TaurusXAdLoader.getInterstitial(_activity, adId).setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                if(sceneId.isEmpty())
                {
                    TaurusXAdLoader.showInterstitial(_activity, adId);
                }else{
                    TaurusXAdLoader.showInterstitial(_activity, adId, sceneId);
                }
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                String iLineItemStr="";
                if(iLineItem != null)
                    iLineItemStr = formatAdInfo(adId, iLineItem);
                String params = "'"+iLineItemStr+"');";
                if(iLineItem == null)
                    callNativeFunc("TaurusXAdManager.interstitialAdCb('onAdShown')");
                else
                    callNativeFunc("TaurusXAdManager.interstitialAdCb('onAdShown',"+params);
            }

            @Override
            public void onAdClicked(ILineItem iLineItem) {
                callNativeFunc("TaurusXAdManager.interstitialAdCb('onAdClicked')");
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                callNativeFunc("TaurusXAdManager.interstitialAdCb('onAdClosed')");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                callNativeFunc("TaurusXAdManager.interstitialAdCb('onAdFailedToLoad')");
            }
        });
        TaurusXAdLoader.loadInterstitial(_activity, adId);
    }

    public static void showBannerAd(final String adId)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBannerAdOnUI(adId);
            } });
    }
    private  static void showBannerAdOnUI(final String adId)
    {
        // The first banner request inflates the banner layout into _frameLayout and keeps its
        // container. Later requests only empty that container before loading again.
        if(_bannerContainer == null) {
            View bannerAdView = LayoutInflater.from(_activity).inflate(R.layout.banner_ad, null);
            _frameLayout.addView(bannerAdView);
            _bannerContainer = bannerAdView.findViewById(R.id.banner_ad_container);
        }else{
            _bannerContainer.removeAllViews();
        }
        BannerAdView bannerAd = TaurusXAdLoader.getBanner(_activity, adId);
        bannerAd.setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                // The loaded banner is placed into the container before script is told that it
                // loaded.
                TaurusXAdLoader.showBanner(adId, _bannerContainer);
                callNativeFunc("TaurusXAdManager.bannerAdCb('onAdLoaded')");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                callNativeFunc("TaurusXAdManager.bannerAdCb('onAdFailedToLoad')");
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                String iLineItemStr="";

                if(iLineItem == null)
                    callNativeFunc("TaurusXAdManager.bannerAdCb('onAdShown')");
                else {
                    iLineItemStr = formatAdInfo(adId, iLineItem);
                    String params = "'" + iLineItemStr + "');";
                    callNativeFunc("TaurusXAdManager.bannerAdCb('onAdShown'," + params);
                }
            }
            @Override
            public void onAdClicked(ILineItem iLineItem) {
                callNativeFunc("TaurusXAdManager.bannerAdCb('onAdClicked')");
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {

            }
        });
        // The size is set after the listener is attached but before loadBanner starts the request.
        bannerAd.setAdSize(BannerAdSize.BANNER_320_100);
        TaurusXAdLoader.loadBanner(_activity, adId);
    }
    public static void hideBanner()
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the banner views are removed. The container stays in the layout for the
                // next showBannerAd.
                if(_bannerContainer != null)
                    _bannerContainer.removeAllViews();
            } });
    }

    public static void showFeedAd(final String params)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> hm = parseAdParams(params);
                showFeedAdOnUI(hm.get("adId"), hm.get("sceneId"));
            } });
    }
    public static void showFeedAdOnUI(final String adId, final String sceneId)
    {
        if(_feedAdContainer == null) {
            View feedAdView = LayoutInflater.from(_activity).inflate(R.layout.feed_ad, null);
            _frameLayout.addView(feedAdView);
            _feedAdContainer = feedAdView.findViewById(R.id.feed_ad_container);
        }else{
            _feedAdContainer.removeAllViews();
        }
        TaurusXAdLoader.getFeedList(_activity, adId).setADListener(new FeedAdListener() {

            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                // Only the first feed in the ready list is shown. onAdLoaded is reported to script
                // whether or not the list was ready.
                if (TaurusXAdLoader.isFeedListReady(adId)) {
                    Feed feed = TaurusXAdLoader.getFeedListAds(adId).get(0);
                    // 大图模版，整个区域可点击
                    NativeAdLayout layout1 = NativeAdLayout.getLargeLayout1().setInteractiveArea(InteractiveArea.All());
                    // 展示
                    View view = null;
                    if(!sceneId.isEmpty())
                    {
                        view = feed.getView(sceneId, layout1);
                    }else{
                        view = feed.getView(layout1);
                    }
                    // The feed view is drawn at 80% scale and placed at y = 40 pixels inside its
                    // container.
                    view.setScaleX(0.8f);
                    view.setScaleY(0.8f);
                    view.setY(40);
                    _feedAdContainer.addView(view);
                }
                callNativeFunc("TaurusXAdManager.feedAdCb('onAdLoaded')");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                callNativeFunc("TaurusXAdManager.feedAdCb('onAdFailedToLoad')");
            }

            @Override
            public void onAdShown(ILineItem iLineItem, Feed feed) {
                String iLineItemStr="";

                if(iLineItem == null)
                    callNativeFunc("TaurusXAdManager.feedAdCb('onAdShown')");
                else {
                    iLineItemStr = formatAdInfo(adId, iLineItem);
                    String params = "'" + iLineItemStr + "');";
                    callNativeFunc("TaurusXAdManager.feedAdCb('onAdShown'," + params);
                }
            }
            @Override
            public void onAdClicked(ILineItem iLineItem, Feed feed) {
                callNativeFunc("TaurusXAdManager.feedAdCb('onAdClicked')");
            }

            @Override
            public void onAdClosed(ILineItem iLineItem, Feed feed) {

            }
        });
        TaurusXAdLoader.loadFeedList(_activity, adId);
    }
    public static void hideFeedAd()
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the feed views but keeps the container for reuse.
                if(_feedAdContainer != null)
                    _feedAdContainer.removeAllViews();
            } });

    }

    public static String getCustomVerion()
    {
        return "2.0.3";
    }

    /**
     * Builds a JSON object with the line item's ad type, eCPM, network id and the requested ad id
     * as unitId. If building it throws JSONException, an empty string is returned, and callers
     * still wrap that in quotes.
     */
    public static String formatAdInfo(String adId, ILineItem iLineItem){
        String listAdInfo = "";
        Network network = iLineItem.getNetwork();
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", iLineItem.getAdType().getType());
            obj.put("ecpm", iLineItem.getEcpm());
            obj.put("networkId", network.getNetworkId());
            obj.put("unitId", adId);
            listAdInfo = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listAdInfo;
    }

    private static HashMap<String, String> parseAdParams(String params){
        HashMap<String, String> map = new HashMap<String, String>();
        String adId = "";
        String sceneId = "";
        // A leading brace selects JSON parsing. Anything else is taken whole as the ad id with an
        // empty sceneId, so unit1 gives adId unit1.
        if(params.startsWith("{")){
            try {
                JSONObject obj = new JSONObject(params);
                // A missing or unreadable adId makes both values empty even when sceneId is
                // present: {"sceneId":"s1"} yields "" for both.
                adId = obj.getString("adId");
            } catch (JSONException e) {
                map.put("adId", "");
                map.put("sceneId", "");
                return map;
            }

            // sceneId is parsed separately, so when it is absent only sceneId stays empty:
            // {"adId":"a1"} yields adId a1 and sceneId "".
            try {
                JSONObject obj = new JSONObject(params);
                sceneId = obj.getString("sceneId");
            } catch (JSONException e) {
                // sceneId 为可选参数
            }
        }else{
            adId = params;
        }
        map.put("adId", adId);
        map.put("sceneId", sceneId);
        return map;
    }
}
