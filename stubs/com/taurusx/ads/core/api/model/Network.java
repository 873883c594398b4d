package com.taurusx.ads.core.api.model;

/**
 * Stand-in for the TaurusX ad service's ad networks: the stand-in serves its ads itself, with no
 * network behind it.
 */
public enum Network {
    LOCAL;

    public int getNetworkId() {
        return ordinal();
    }
}
