/*
 * Forwards user IDs, custom events and install events to the EventIoHolder SDK. Each method posts
 * its SDK call to the UI thread of the activity set by setActivity, except getOpenUDID, which runs
 * on the caller's thread. None of them checks for a missing activity, so every call needs
 * setActivity first.
 */
package com.sdk;

import android.app.Application;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class EventIoManager {
    private static Cocos2dxActivity _activity = null;

    public static boolean isValid(){
        return false;
    }

    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static void reportCustomUserId(String uid){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventIoHolder.getHolder().setCustomerUserId(uid);
            }
        });
    }

    public static void trackEvent(String event,String param){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String,Object> params = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(param);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()){
                        String key = keys.next();
                        // Values are copied with get, so JSON numbers and booleans keep their
                        // types in the map. Invalid JSON prints the trace, and no event is sent.
                        params.put(key, jsonObject.get(key));
                    }
                    EventIoHolder.getHolder().trackEvent(event,params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void init(Application application){
    }
    public static void reportCustomEvent(String event,String param){
    }
    public static String getOpenUDID(){
        // Returns synchronously, using the stored activity as the context.
        return OpenUDIDClient.getOpenUDID(_activity);
    }

    public static void setCustomInstallEvent(boolean enabled){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCustomInstallEvent is called statically on EventIoHolder, while
                // sendInstallEvent below goes through getHolder().
                EventIoHolder.setCustomInstallEvent(enabled);
            }
        });
    }

    public static void setInstallEvent(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventIoHolder.getHolder().sendInstallEvent();
            }
        });
    }
}
