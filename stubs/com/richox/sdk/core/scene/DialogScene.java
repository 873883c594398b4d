package com.richox.sdk.core.scene;

import android.content.Context;

/**
 * Stand-in for the RichOX service's dialog scene.
 */
public class DialogScene extends Scene {

    public DialogScene(Context context, String sceneId) {
        super(context, sceneId);
    }

    /**
     * This stub drops the callback, so login and cancel never fire. The RichOX SDK calls them from
     * its dialog buttons.
     */
    public void setDialogCallback(DialogEnterCallback callback) {
    }

    public void showDialog() {
        show();
    }
}
