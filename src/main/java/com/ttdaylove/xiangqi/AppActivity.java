/*
 * Starts the game's SDKs from the Cocos2d-x activity and relays its lifecycle to them. onCreate
 * first gives every manager this activity and only then calls each delayInit, so each start runs
 * after its manager holds the activity; TaurusXAdsManager also gets the overlay layout that ads
 * are put in. Resume and pause reach ApplogManager, while resume and stop reach
 * AntiAddictionManager.
 */
package com.ttdaylove.xiangqi;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sdk.AlipayManager;
import com.sdk.AntiAddictionManager;
import com.sdk.ApplogManager;
import com.sdk.EmbedManager;
import com.sdk.EventIoManager;
import com.sdk.KsMonitorManager;
import com.sdk.ProbeSdkManager;
import com.sdk.RichOXManager;
import com.sdk.TaurusXAdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It hands itself to every SDK manager, starts the SDKs and passes its
 * lifecycle on to the managers that take it. Ads are shown in a full-screen layout over the game.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout adLayout = new RelativeLayout(this);
        // addContentView keeps the game's view and stacks this full-size layout on top of it, so
        // ad views placed in it draw over the game.
        addContentView(adLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AlipayManager.setActivity(this);
        AntiAddictionManager.setActivity(this);
        ApplogManager.setActivity(this);
        EmbedManager.setActivity(this);
        EventIoManager.setActivity(this);
        KsMonitorManager.setActivity(this);
        ProbeSdkManager.setActivity(this);
        RichOXManager.setActivity(this);
        TaurusXAdsManager.setActivity(this, adLayout);

        // AlipayManager and EventIoManager get the activity but no delayInit call here.
        AntiAddictionManager.delayInit();
        ApplogManager.delayInit();
        EmbedManager.delayInit();
        KsMonitorManager.delayInit();
        ProbeSdkManager.delayInit();
        RichOXManager.delayInit();
        TaurusXAdsManager.delayInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplogManager.onResume(this);
        AntiAddictionManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplogManager.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AntiAddictionManager.onStop();
    }
}
