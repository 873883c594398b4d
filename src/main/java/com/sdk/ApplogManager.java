/*
 * Feeds game analytics events to the AppLog SDK. init builds an InitConfig once, guarded by _init,
 * and delayInit runs it on the UI thread. Each report method returns when no activity is set;
 * otherwise it posts its SDK call to the UI thread, converting string status flags and JSON
 * strings on the way. onResume and onPause forward the given activity directly on the caller's
 * thread.
 */
package com.sdk;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplogManager {
    private static Cocos2dxActivity _activity;
    private static boolean _init = false;
    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static boolean isValid(){
        return true;
    }

    public static void init() {
        if (!isValid()){
            return;
        }
        if (_init)  return;
        // _init is set before AppLog.init runs, so a later call returns here even if that init
        // threw.
        _init = true;
        // The fixed string is upper-cased with Locale.ROOT, giving COM.TTDAYLOVE.XIANGQI, so the
        // second branch replaces the default appId 202267 with 205288. Locale.ROOT keeps the case
        // mapping independent of the device locale.
        String channel = "com.ttdaylove.xiangqi".toUpperCase(Locale.ROOT);
        String appId = "202267";
        if(channel.equals("COM.DAYLOVE.XIANGQI")){
            appId = "202267";
        }
        else if(channel.equals("COM.TTDAYLOVE.XIANGQI")){
            appId = "205288";
        }
        InitConfig config = new InitConfig(appId,"10020122402");
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setAutoStart(true);
        config.setAbEnable(false);
        AppLog.init(_activity.getApplication(), config);
    }

    public static void delayInit(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public static void reportRegister(String channel,String status){
        if (!isValid()){
            return;
        }
        // Each report returns silently without an activity. A status of "0" counts as success and
        // any other string as failure. A null status throws inside the UI-thread runnable.
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameReportHelper.onEventRegister(channel, status.equals("0"));
            }
        });
    }

    /**
     * params is a JSON object string with the keys type, name, id, num, payType, currency, success
     * and price. num and price are read as ints. A missing key drops the report, and the exception
     * is only printed. success "0" means a successful purchase.
     */
    public static void reportPurchase(String params){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    String id = jsonObject.getString("id");
                    int num = jsonObject.getInt("num");
                    String payType = jsonObject.getString("payType");
                    String currency = jsonObject.getString("currency");
                    String success = jsonObject.getString("success");
                    int price = jsonObject.getInt("price");
                    GameReportHelper.onEventPurchase(type ,name,id, num, payType, currency,success.equals("0"),price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The id is forwarded unchanged to AppLog.setUserUniqueID on the UI thread.
     */
    public static void reportUserUid(String id){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLog.setUserUniqueID(id);
            }
        });
    }

    public static void reportLogin(String id,String status){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameReportHelper.onEventLogin(id, status.equals("0"));
            }
        });
    }

    public static void reportUpdateLevel(int level){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameReportHelper.onEventUpdateLevel(level);
            }
        });
    }

    public static void reportCustomEvent(String event,String param){
        if (!isValid()){
            return;
        }
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // param must be a JSON object string such as {"k":1}, and it reaches onEventV3
                    // as a JSONObject. Invalid JSON only prints the stack trace, so the event is
                    // dropped.
                    JSONObject jsonObject = new JSONObject(param);
                    AppLog.onEventV3(event, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void onResume(Activity context){
        if (!isValid()){
            return;
        }
        // Unlike the report methods, these run on the calling thread, take the activity as an
        // argument and check neither _init nor _activity.
        AppLog.onResume(context);
    }

    public static void onPause(Activity context){
        if (!isValid()){
            return;
        }
        AppLog.onPause(context);
    }

}
