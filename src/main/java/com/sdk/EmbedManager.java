/*
 * Sends custom events to EmbedSDK, restricted to a whitelist of event names. init installs a fixed
 * four-name whitelist and then initialises the SDK with debug mode off; delayInit runs init on the
 * UI thread. setEventWhiteList and reportCustomEvent both parse a JSON object string on the UI
 * thread, and both return at once if no activity is set.
 */
package com.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import we.studio.embed.EmbedSDK;

public class EmbedManager {
    private static Cocos2dxActivity _activity;
    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static void init(Application application){
        setEventWhiteListOnUI("{\"e1\": \"w_ad_imp\", \"e2\": \"w_app_start\", \"e3\": \"w_play_time\", \"e4\": \"w_game_match\"}");
        EmbedSDK.getInstance().init(application);
        EmbedSDK.getInstance().enableDebugMode(false);
    }

    public static void delayInit(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init(_activity.getApplication());
            }
        });
    }

    public static void setEventWhiteList(String eventLst){
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setEventWhiteListOnUI(eventLst);
            }
        });
    }

    /**
     * Only the values of the JSON object are kept, and the keys just label them, so {"e1":
     * "w_ad_imp"} yields the list [w_ad_imp]. Invalid JSON prints the trace and makes no
     * setWhitelist call.
     */
    private static void setEventWhiteListOnUI(String eventStr){
        try {
            List<String> whitelist = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(eventStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                whitelist.add(jsonObject.getString(keys.next()));
            }
            EmbedSDK.setWhitelist(whitelist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportCustomEvent(String event,String param){
        if (null == _activity)  return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(param);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()){
                        String key = keys.next();
                        // getString turns every value into text, so {"n": 3} reports n as "3".
                        params.put(key, jsonObject.getString(key));
                    }
                    EmbedSDK.reportCustomEvent(_activity, event, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
