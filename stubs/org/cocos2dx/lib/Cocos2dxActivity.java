package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x game engine's activity (the engine is not rebuilt here). There is no
 * GL surface and no GL thread: work meant for the GL thread runs on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

    /**
     * Cocos2d-x queues this onto its GL thread, but this stub runs it at once when called from the
     * UI thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
