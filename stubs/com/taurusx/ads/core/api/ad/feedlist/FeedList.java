package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;

import com.taurusx.ads.core.api.ad.AdUnit;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.AdType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TaurusX ad service's feed list: a load fills it with one feed.
 */
public class FeedList extends AdUnit {
    private final Context context;
    private final List<Feed> feeds = new ArrayList<Feed>();
    private FeedAdListener feedListener;

    public FeedList(Context context, String adId) {
        super(adId, AdType.FeedList);
        this.context = context;
    }

    public void setADListener(FeedAdListener listener) {
        feedListener = listener;
    }

    @Override
    protected void loaded() {
        feeds.clear();
        feeds.add(new Feed(context, lineItem, feedListener));
        feedListener.onAdLoaded(lineItem);
    }

    @Override
    protected void failed(AdError error) {
        feedListener.onAdFailedToLoad(error);
    }

    public List<Feed> getFeeds() {
        return feeds;
    }
}
