package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.taurusx.ads.core.api.ad.AdUnit;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for one TaurusX feed ad: its view is a green placeholder, shown as soon as it is made;
 * a click on it reports onAdClicked.
 */
public class Feed {
    private final Context context;
    private final ILineItem lineItem;
    private final FeedAdListener listener;

    Feed(Context context, ILineItem lineItem, FeedAdListener listener) {
        this.context = context;
        this.lineItem = lineItem;
        this.listener = listener;
    }

    public View getView(NativeAdLayout layout) {
        return getView(null, layout);
    }

    public View getView(String sceneId, NativeAdLayout layout) {
        View view = AdUnit.placeholder(context, "Feed ad", Color.rgb(46, 125, 50));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(lineItem, Feed.this);
            }
        });
        Log.i("TaurusXAdLoader", "feed shown, scene " + sceneId);
        listener.onAdShown(lineItem, this);
        return view;
    }
}
