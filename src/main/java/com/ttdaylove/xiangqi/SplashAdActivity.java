/*
 * Hosts one splash ad: onCreate reads adId and sceneId from the starting intent, makes a
 * FrameLayout its whole content, registers a listener on the loader's splash for adId and then
 * starts the load. The listener shows the ad into that layout once loaded and finishes the
 * activity when loading fails or the ad closes.
 */
package com.ttdaylove.xiangqi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Shows the splash ad named by the extras adId and sceneId full screen, and finishes when the ad
 * closes or fails to load.
 */
public class SplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String adId = getIntent().getStringExtra("adId");
        final String sceneId = getIntent().getStringExtra("sceneId");
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The listener is set before loadSplash is called, so no load result can arrive before it
        // is in place.
        TaurusXAdLoader.getSplash(this, adId).setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                // TaurusXAdsManager passes an empty sceneId when its params carry none, which
                // takes the two-argument show.
                if (TextUtils.isEmpty(sceneId)) {
                    TaurusXAdLoader.showSplash(adId, container);
                } else {
                    TaurusXAdLoader.showSplash(adId, container, sceneId);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                finish();
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                finish();
            }
        });
        TaurusXAdLoader.loadSplash(this, adId);
    }
}
