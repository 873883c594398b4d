package com.taurusx.ads.core.api.model;

/**
 * Stand-in for the TaurusX ad service's line item: what served an ad.
 */
public interface ILineItem {
    AdType getAdType();

    double getEcpm();

    Network getNetwork();
}
