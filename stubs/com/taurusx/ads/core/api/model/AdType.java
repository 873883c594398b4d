package com.taurusx.ads.core.api.model;

/**
 * Stand-in for the TaurusX ad service's ad types.
 */
public enum AdType {
    RewardedVideo, Interstitial, Banner, FeedList, Splash;

    public int getType() {
        return ordinal();
    }
}
