package com.taurusx.ads.core.api.ad;

import android.graphics.Color;
import android.view.ViewGroup;

import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.BannerAdSize;

/**
 * Stand-in for the TaurusX ad service's banner: a blue placeholder of the banner's size.
 */
public class BannerAdView extends AdUnit {
    private BannerAdSize adSize = BannerAdSize.BANNER_320_100;

    public BannerAdView(String adId) {
        super(adId, AdType.Banner);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void showIn(ViewGroup container) {
        float density = container.getResources().getDisplayMetrics().density;
        showIn(container, null, Color.rgb(21, 101, 192), new ViewGroup.LayoutParams(
                (int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
