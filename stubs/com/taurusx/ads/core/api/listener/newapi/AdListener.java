package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the TaurusX ad service's ad listener. Each method does nothing unless overridden.
 */
public interface AdListener {
    default void onAdLoaded(ILineItem iLineItem) {
    }

    default void onAdFailedToLoad(AdError adError) {
    }

    default void onAdShown(ILineItem iLineItem) {
    }

    default void onAdClicked(ILineItem iLineItem) {
    }

    default void onAdClosed(ILineItem iLineItem) {
    }
}
