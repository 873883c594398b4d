package com.richox.sdk.core.scene;

import android.content.Context;

/**
 * Stand-in for the RichOX service's entry scene.
 */
public class EnterScene extends Scene {

    public EnterScene(Context context, String sceneId) {
        super(context, sceneId);
    }

    public void showScene() {
        show();
    }
}
