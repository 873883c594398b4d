package com.taurusx.ads.core.api.model;

/**
 * Stand-in for the TaurusX ad service's banner sizes, in dp.
 */
public enum BannerAdSize {
    BANNER_320_100(320, 100);

    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
