package com.taurusx.ads.core.api;

import android.content.Context;
import android.util.Log;

import com.taurusx.ads.core.api.segment.Segment;

/**
 * Stand-in for the TaurusX ad service's settings (not rebuilt here): it keeps GDPR consent, the
 * log switch and the segment, and logs them with the app id it is started with.
 */
public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();
    private boolean gdprConsent;
    private boolean logEnable;
    private Segment segment;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void init(Context context, String appId) {
        Log.i("TaurusXAds", "init " + appId + " for " + context.getPackageName() + ", channel "
                + segment.getChannel() + ", GDPR consent " + gdprConsent + ", log " + logEnable);
    }
}
