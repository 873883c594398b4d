/*
 * Connects the RichOX activity SDK to a Cocos2d-x JavaScript game. setActivity stores the host
 * activity. delayInit then runs init on the UI thread, which initializes the SDK once, registers
 * logging callbacks and creates the enter scene. showScene starts loading whichever scenes exist,
 * and the shared _sceneListener displays them when loading finishes. WeChat registration and
 * binding both report through _registerCallback, which builds a JavaScript call with escapeJs and
 * hands it to callNativeFunc. All state is static, and every entry point dereferences _activity,
 * so setActivity has to run first.
 */
package com.sdk;

import android.app.Application;
import android.util.Log;

import com.richox.sdk.RichOX;
import com.richox.sdk.RichOXError;
import com.richox.sdk.core.EventCallback;
import com.richox.sdk.core.RegisterCallback;
import com.richox.sdk.core.UserBean;
import com.richox.sdk.core.WeChatRegisterCallback;
import com.richox.sdk.core.WeChatResultCallback;
import com.richox.sdk.core.scene.DialogEnterCallback;
import com.richox.sdk.core.scene.DialogScene;
import com.richox.sdk.core.scene.EnterScene;
import com.richox.sdk.core.scene.SceneListener;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RichOXManager {
    /**
     * Host activity stored by setActivity. Its application context, UI thread and GL thread are
     * used throughout, so every other method needs it set first.
     */
    private static Cocos2dxActivity _activity;
    private static Application _app;
    private static String _appId = "YOUR_WECHAT_APP_ID";
    /**
     * Scene id shared by the enter scene and the dialog scene.
     */
    private static String _sceneId = "40104";


    private  static String sdk_appId = "YOUR_SDK_APP_ID";

    public static void setActivity(final Cocos2dxActivity activity)
    {
        _activity = activity;
    }
    /**
     * Posts init to the UI thread with the activity's own Application. setActivity must have run,
     * or _activity is null here.
     */
    public static void delayInit()
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RichOXManager.init(_activity.getApplication());
            }
        });
    }

    public static boolean isValid()
    {
        return true;
    }
    // 初始化
    public static void init(Application application)
    {
        // Repeated calls return here, so callbacks are registered and the enter scene is created
        // at most once while the SDK reports itself initialized.
        if (RichOX.initialized()) {
            return;
        }
        _app = application;
        RichOX.setTestMode(false);
        // The SDK is initialized with the activity's application context rather than the
        // application argument, which is only kept in _app.
        RichOX.init(_activity.getApplicationContext(), sdk_appId);
        RichOX.registerWeChatCallback(_registerWeChatCallback);
        RichOX.registerEventCallback(_eventCallback);
        // The enter scene is created only after RichOX.init has run. _dialogScene stays null until
        // initDialogScene runs.
        initEnterScene();

    }

    public static void initWechat(String code, String deviceId)
    {
        Log.d("活动", "初始化微信注册 appId:  "+_appId+"   deviceId:  "+deviceId);
        // The result, either a user or a failure reason, arrives in _registerCallback and is
        // forwarded to the script side.
        RichOX.registerWithWechat(_activity.getApplicationContext(), _appId, code, deviceId, _registerCallback);
    }
    private static void initEnterScene()
    {
        _enterScene = new EnterScene(_activity.getApplicationContext(), _sceneId);
        _enterScene.setSceneListener(_sceneListener);
    }
    private static void initDialogScene()
    {
         _dialogScene = new DialogScene(_activity.getApplicationContext(), _sceneId);
        _dialogScene.setSceneListener(_sceneListener);
        _dialogScene.setDialogCallback(new DialogEnterCallback() {
            @Override
            public void login() {
                Log.d("活动", "the dialog login");
            }

            @Override
            public void cancel() {
                Log.d("活动", "the dialog cancel");
            }
        });
    }
    public static void showScene()
    {
        if(RichOX.initialized()){
            Log.i("活动", "初始化成功");
        }
        // Scenes are only loaded here. They are displayed from _sceneListener.onLoaded once
        // loading finishes.
        if(_dialogScene != null)
            _dialogScene.load();
        if(_enterScene != null)
             _enterScene.load();
    }
    public static void destroyScene()
    {
        if(_dialogScene!=null)
            _dialogScene.destroy();
    }
    public static void bindWechat(String code)
    {
        RichOX.bindWechat(_activity.getApplicationContext(), _appId, code, _registerCallback);
    }
    // 转义后放入JS单引号字符串
    private static String escapeJs(String value)
    {
        // A null value becomes the text null, which callers still wrap in single quotes.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
    // 微信注册回调
    public static RegisterCallback _registerCallback = new RegisterCallback()
    {
        @Override
        public void onSuccess(UserBean data) {
            Log.i("活动", "绑定微信成功  "+data);
            // The closing quote, parenthesis and semicolon are appended here; for user id 42 the
            // script becomes RichOxManager.initWechatResult(0, '42');
            String params = escapeJs(String.valueOf(data.mUserId))+"');";
            callNativeFunc("RichOxManager.initWechatResult(0, '"+params);
        }

        @Override
        public void onFailed(String reason) {
            Log.i("活动", "注册微信失败"+reason);
            String params = escapeJs(reason)+"');";
            // A failure uses status 1 with the escaped reason as the second argument.
            callNativeFunc("RichOxManager.initWechatResult(1, '"+params);
        }
    };
    // 微信注册结果回调
    public static WeChatResultCallback _weChatResultCallback =new WeChatResultCallback() {
        @Override
        public void onResult(boolean b, String s) {
            Log.i("活动", "注册微信"+b+"   "+s);
        }
    };
    // 场景加载监听
    public static SceneListener  _sceneListener = new SceneListener() {
        // Both scenes share this listener, so a finished load of either one shows every scene that
        // exists at that moment.
        @Override
        public void onLoaded() {
            Log.i("活动", "加载完成");
            if(_dialogScene!=null)
                _dialogScene.showDialog();
            if(_enterScene!=null)
                _enterScene.showScene();
        }

        @Override
        public void onLoadFailed(RichOXError richOXError) {
            Log.i("活动", "加载失败"+richOXError);
        }

        @Override
        public void onShown() {
            Log.i("活动", "显示活动界面");
        }

        @Override
        public void onRenderFailed(RichOXError richOXError) {
            Log.i("活动", "显示失败"+richOXError);
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onClick() {
            Log.i("活动", "点击活动");
        }

        @Override
        public void onClose() {
            Log.i("活动", "关闭活动界面");
        }
    };
    // 回调NativeFunc
    public static void callNativeFunc(final String script) {
        // The script is evaluated on the GL thread, where the Cocos2d-x JavaScript engine runs;
        // the calling thread only queues the Runnable.
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("callNativeFunc", script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
    public static WeChatRegisterCallback _registerWeChatCallback = new WeChatRegisterCallback() {
        @Override
        public void registerWeChat(WeChatResultCallback weChatResultCallback) {
            Log.i("微信注册回调", "需要注册微信登录");
        }
    };

    public static EventCallback _eventCallback = new EventCallback() {

        @Override
        public void onEvent(String eventName) {

            Log.i("event", "the name is " + eventName);
        }

        @Override
        public void onEvent(String eventName, String eventValue) {
            Log.i("event", "the name is " + eventName + " and this value is " + eventValue);
        }

        @Override
        public void onEvent(String eventName, Map<String, Object> eventValue) {
            Log.i("event", "the name is " + eventName + "  obj" + eventValue);
        }

        @Override
        public void onEventJson(String eventValue, String eventMap) {
            Log.i("event.onEventJson", "the name is " + eventValue);
        }
    };


    /**
     * Every use checks this scene for null before touching it.
     */
    private static DialogScene   _dialogScene;

    /**
     * Set by initEnterScene during init. showScene and onLoaded check it for null because they can
     * run before init.
     */
    private static EnterScene    _enterScene;
}
