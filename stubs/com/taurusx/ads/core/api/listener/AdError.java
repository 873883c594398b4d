package com.taurusx.ads.core.api.listener;

/**
 * Stand-in for the TaurusX ad service's load error.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
