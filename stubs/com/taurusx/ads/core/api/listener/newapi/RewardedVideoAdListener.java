package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the TaurusX ad service's rewarded video listener. Each method does nothing unless
 * overridden.
 */
public interface RewardedVideoAdListener extends AdListener {
    default void onVideoStarted(ILineItem iLineItem) {
    }

    default void onVideoCompleted(ILineItem iLineItem) {
    }

    default void onRewarded(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem) {
    }

    default void onRewardFailed(ILineItem iLineItem) {
    }
}
