package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.model.Network;

/**
 * Stand-in for one ad of the TaurusX ad service (not rebuilt here), under one ad id. The ad is
 * served locally: an empty ad id fails to load, any other loads with a local line item, and shown
 * ads are plain placeholders.
 */
public class AdUnit {
    private final String adId;
    private final AdType type;
    protected AdListener listener;
    protected ILineItem lineItem;

    public AdUnit(String adId, AdType type) {
        this.adId = adId;
        this.type = type;
    }

    public void setADListener(AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (adId == null || adId.isEmpty()) {
            Log.i("TaurusXAdLoader", type + " failed to load: no ad id");
            failed(new AdError("no ad id"));
            return;
        }
        lineItem = new ILineItem() {
            @Override
            public AdType getAdType() {
                return type;
            }

            @Override
            public double getEcpm() {
                return 0;
            }

            @Override
            public Network getNetwork() {
                return Network.LOCAL;
            }
        };
        loaded();
    }

    protected void loaded() {
        listener.onAdLoaded(lineItem);
    }

    protected void failed(AdError error) {
        listener.onAdFailedToLoad(error);
    }

    /** Shows a full-screen ad, which the user then closes. */
    public void show(String sceneId) {
        shown(sceneId);
        played();
        close();
    }

    private void shown(String sceneId) {
        Log.i("TaurusXAdLoader", type + " " + adId + " shown, scene " + sceneId);
        listener.onAdShown(lineItem);
    }

    protected void played() {
    }

    /** Shows the ad as a placeholder in container; a click on it reports onAdClicked. */
    public void showIn(ViewGroup container, String sceneId, int color, ViewGroup.LayoutParams params) {
        TextView view = placeholder(container.getContext(), type + " ad", color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(lineItem);
            }
        });
        container.addView(view, params);
        shown(sceneId);
    }

    public void close() {
        listener.onAdClosed(lineItem);
    }

    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
