package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Replacement for the Embed analytics SDK. There is no server: an event is recorded in the log,
 * with its params, only when its name is on the whitelist.
 */
public class EmbedSDK {
    private static final String TAG = "EmbedSDK";
    private static final EmbedSDK INSTANCE = new EmbedSDK();
    private static List<String> whitelist = new ArrayList<String>();

    public static EmbedSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Log.i(TAG, "init for " + application.getPackageName() + ", whitelist " + whitelist);
    }

    public void enableDebugMode(boolean enabled) {
        Log.i(TAG, "debug mode " + enabled);
    }

    public static void setWhitelist(List<String> names) {
        whitelist = new ArrayList<String>(names);
        Log.i(TAG, "whitelist " + whitelist);
    }

    public static void reportCustomEvent(Context context, String name, Map params) {
        if (whitelist.contains(name)) {
            Log.i(TAG, "event " + name + " " + new JSONObject(params));
        }
    }
}
