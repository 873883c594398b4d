package com.richox.sdk.core.scene;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a RichOX scene (not rebuilt here): load reports onLoaded to its listener, show
 * reports onShown, and a destroyed scene does neither.
 */
public class Scene {
    private final String sceneId;
    private SceneListener listener;
    private boolean destroyed;

    Scene(Context context, String sceneId) {
        this.sceneId = sceneId;
        Log.i(getClass().getSimpleName(), "scene " + sceneId + " made for " + context.getPackageName());
    }

    public void setSceneListener(SceneListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!destroyed)
            listener.onLoaded();
    }

    void show() {
        if (destroyed)
            return;
        Log.i(getClass().getSimpleName(), "scene " + sceneId + " shown");
        listener.onShown();
    }

    public void destroy() {
        destroyed = true;
        Log.i(getClass().getSimpleName(), "scene " + sceneId + " destroyed");
    }
}
