package com.taurusx.ads.core.api.ad.nativead.layout;

/**
 * Stand-in for the TaurusX ad service's native ad template. The stand-in draws every template as
 * one placeholder, clickable all over, whatever area is set.
 */
public class NativeAdLayout {

    public static NativeAdLayout getLargeLayout1() {
        return new NativeAdLayout();
    }

    public NativeAdLayout setInteractiveArea(InteractiveArea area) {
        return this;
    }
}
