/*
 * Forwards app lifecycle, page, commerce and game events to TurboAgent. Every event method checks
 * isValid first, then returns if no activity is set, then passes its single TurboAgent call to the
 * UI thread; init also runs only once, guarded by _init. isValid returns false here, so init and
 * each event method return before reaching TurboAgent, and delayInit only schedules an init that
 * returns at once.
 */
package com.sdk;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class KsMonitorManager {
    private static Cocos2dxActivity _activity;
    private static boolean _init = false;

    /**
     * This is the single switch for the class: every entry point except setActivity and delayInit
     * consults it first.
     */
    public static boolean isValid(){
        return false;
    }

    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static void init(){
        if (!isValid()){
            return;
        }
        // _init is set before TurboAgent.init, so a second call returns even if the first one
        // threw.
        if (_init) return;
        _init =true;
        // The config is built from fixed values: app id 66984, the app name, the channel string
        // 10020122402 (the same string ApplogManager passes to InitConfig), and debug off.
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(_activity)
                .setAppId("66984")
                .setAppName("junyoudoudizhu1")
                .setAppChannel("10020122402")
                .setEnableDebug(false)
                .build());
    }

    public static void delayInit(){
        // Unlike the event methods, delayInit does not check for a null activity.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public static void onAppActive(){
        if (!isValid()){
            return;
        }
        // The null check comes after isValid, so without an activity the call is dropped instead
        // of failing.
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAppActive();
            }
        });

    }

    /**
     * onNextDayStay and onWeekStay take no argument, so the caller alone decides when a stay
     * counts.
     */
    public static void onNextDayStay(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onNextDayStay();
            }
        });

    }

    public static void onWeekStay(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onWeekStay();
            }
        });
    }

    /**
     * onRegister, onFormSubmit, onAffairFinish and onCreditGrant follow the same shape and carry
     * no payload.
     */
    public static void onRegister(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onRegister();
            }
        });
    }

    public static void onFormSubmit(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onFormSubmit();
            }
        });
    }

    public static void onAffairFinish(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAffairFinish();
            }
        });
    }

    public static void onCreditGrant(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onCreditGrant();
            }
        });
    }

    /**
     * purchaseAmount is passed through as a double with no rounding or unit change. The same holds
     * for onGoodsView, onAddShoppingCart, onOrderSubmit, onOrderPayed and onGameConsumption.
     */
    public static void onPay(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPay(purchaseAmount);
            }
        });
    }

    public static void onGoodsView(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGoodsView(purchaseAmount);
            }
        });
    }

    public static void onAddShoppingCart(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAddShoppingCart(purchaseAmount);
            }
        });
    }

    public static void onOrderSubmit(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onOrderSubmit(purchaseAmount);
            }
        });
    }

    public static void onOrderPayed(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onOrderPayed(purchaseAmount);
            }
        });
    }

    /**
     * roleName is forwarded unchanged, including null.
     */
    public static void onGameCreateRole(String roleName){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameCreateRole(roleName);
            }
        });
    }

    /**
     * level is forwarded as an int without any range check.
     */
    public static void onGameUpgradeRole(int level){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameUpgradeRole(level);
            }
        });
    }

    /**
     * Only the event itself is sent; no reward details are passed.
     */
    public static void onGameWatchRewardVideo(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameWatchRewardVideo();
            }
        });
    }

    public static void onGameConsumption(double purchaseAmount){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameConsumption(purchaseAmount);
            }
        });
    }

    /**
     * runOnUiThread runs the action at once when the caller is already on the UI thread and posts
     * it otherwise.
     */
    public static void onPageResume(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPageResume();
            }
        });
    }

    public static void onPagePause(){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPagePause();
            }
        });
    }
}
