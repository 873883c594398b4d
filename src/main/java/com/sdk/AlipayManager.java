/*
 * Runs an Alipay authorization and hands the auth code back to the Cocos JavaScript side.
 * getAliAuthCode flattens a JSON order into a key=value string and starts the blocking AuthTask on
 * a new thread. The task's result map travels as a Message to mAuthHandler, which checks the
 * status and calls aliSetAuthCode on the GL thread. Every step uses the static _activity, so
 * setActivity must run first.
 */
package com.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.sdk.alipay.AuthResult;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AlipayManager {
    private static Cocos2dxActivity _activity;
    /**
     * Tags the auth result message so that mAuthHandler can tell it apart. The handler ignores any
     * other message tag.
     */
    private static final int SDK_AUTH_FLAG = 2;
    public static void setActivity(Cocos2dxActivity act){
        _activity = act;
    }

    public static void getAliAuthCode(String orderString) {

        Log.e("getAliAuthCode____",orderString);
        String orderInfo ="";
        try{
            JSONObject jsonobj = new JSONObject(orderString);
            // Keys are joined in a fixed order, e.g. apiname=a&app_id=b&…&sign=z. getString throws
            // on the first missing key, and the empty catch keeps the prefix built so far, which
            // is still used below.
            orderInfo = "apiname=" + jsonobj.getString("apiname");
            orderInfo  += "&app_id="+jsonobj.getString("app_id");
            orderInfo  += "&app_name="+jsonobj.getString("app_name");
            orderInfo  += "&auth_type="+jsonobj.getString("auth_type");
            orderInfo  += "&biz_type="+jsonobj.getString("biz_type");
            orderInfo  += "&method="+jsonobj.getString("method");
            orderInfo  += "&pid="+jsonobj.getString("pid");
            orderInfo  += "&product_id="+jsonobj.getString("product_id");
            orderInfo  += "&scope="+jsonobj.getString("scope");
            orderInfo  += "&sign_type="+jsonobj.getString("sign_type");
            orderInfo  += "&target_id="+jsonobj.getString("target_id");
            orderInfo  += "&app_name="+jsonobj.getString("app_name");
            orderInfo  += "&sign="+jsonobj.getString("sign");
        } catch (Exception e){

        }

        Uri alipayUrl =Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
        if (intent.resolveActivity(_activity.getPackageManager()) != null) {
            Log.e("orederInfo_____",orderInfo);
            // orderInfo is reassigned above, so the anonymous Runnable needs this final copy to
            // capture it.
            final String orederInfo = orderInfo;   // 订单信息
            // authV2 blocks, so it runs on a new thread and passes its result map back through
            // mAuthHandler.
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(_activity);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(orederInfo, true);

                    // Passing the map through the handler moves its handling off the worker thread
                    // and onto the handler's looper thread.
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mAuthHandler.sendMessage(msg);
                }
            };

            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            _activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // evalString must run on the GL thread. This evaluates
                    // window["OfficalManager"].aliSetAuthCode("0");
                    Cocos2dxJavascriptJavaBridge.evalString("window[" + '"' + "OfficalManager" + '"' + "].aliSetAuthCode(" + '"' + "0" + '"' + ");");
                }
            });
        }
        }



    /**
     * 支付宝 Handler
     */
    private static Handler mAuthHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that first loads this class,
        // so handleMessage and its toasts run there.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj,
                            true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    String resultStatus = authResult.getResultStatus();
                    Log.e("gjf","test_________"+resultStatus);

                    // TextUtils.equals treats a null field as unequal, so a map missing either
                    // value fails. On failure only a toast is shown, and JavaScript gets no
                    // aliSetAuthCode call.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        final String authCode = authResult.getAuthCode();//授权码
                        String  alipayOpenId = authResult.getAlipayOpenId();//支付宝用户ID
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // For auth code abc this evaluates
                                // window["OfficalManager"].aliSetAuthCode("abc");
                                Cocos2dxJavascriptJavaBridge.evalString("window[" + '"' + "OfficalManager" + '"' + "].aliSetAuthCode(" + '"' + authCode + '"' + ");");
                            }
                        });
                        Toast.makeText(_activity, "授权成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(_activity, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

}
