package com.taurusx.ads.core.api.ad;

import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.AdType;

/**
 * Stand-in for the TaurusX ad service's rewarded video: once shown, the video plays to its end
 * and rewards the user.
 */
public class RewardedVideoAd extends AdUnit {

    public static class RewardItem {
    }

    public RewardedVideoAd(String adId) {
        super(adId, AdType.RewardedVideo);
    }

    @Override
    protected void played() {
        RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
        videoListener.onVideoStarted(lineItem);
        videoListener.onVideoCompleted(lineItem);
        videoListener.onRewarded(lineItem, new RewardItem());
    }
}
