/*
 * Wraps AntiAddictionKit. init registers with the kit once, guarded by _init, and onResume and
 * onStop skip the kit until that has happened. delayInit, login, logout and realName post their
 * kit calls to the UI thread of the activity set by setActivity.
 */
package com.sdk;

import com.antiaddiction.sdk.AntiAddictionKit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AntiAddictionManager {
    private static Cocos2dxActivity _activity;
    private static boolean _init = false;
    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static boolean isValid(){
        return true;
    }

    public static void init() {
        // _init is set before the kit call, so a second init returns at once, even after a first
        // one that threw.
        if (_init)
            return;
        _init = true;
        AntiAddictionKit.init(_activity, new AntiAddictionKit.AntiAddictionCallback() {
            @Override
            public void onAntiAddictionResult(int code, String msg) {

            }
        });
    }

    public static void delayInit(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public static void onResume(){
        if (!_init)
            return;
        AntiAddictionKit.onResume();
    }

    public static void onStop(){
        if (!_init)
            return;
        AntiAddictionKit.onStop();
    }

    public static void login(String id) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id is passed through unchanged, with a fixed second argument of 0.
                AntiAddictionKit.login(id, 0);
            }
        });
    }

    public static void logout() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AntiAddictionKit.logout();
            }
        });
    }

    public static void realName() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AntiAddictionKit.openRealName();
            }
        });
    }
}
