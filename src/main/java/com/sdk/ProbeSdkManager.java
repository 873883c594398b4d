/*
 * Initialises ProbeManager with the application, either directly through init or on the UI thread
 * through delayInit, which needs setActivity called first.
 */
package com.sdk;

import android.app.Application;

import com.fodlab.probe.ProbeManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ProbeSdkManager {
    private static Cocos2dxActivity _activity;
    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static boolean isValid(){
        return true;
    }

    public static void init(Application application){
        ProbeManager.getInstance().init(application);
    }

    public static void delayInit(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init(_activity.getApplication());
            }
        });
    }
}
