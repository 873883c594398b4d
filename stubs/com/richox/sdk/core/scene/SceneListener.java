package com.richox.sdk.core.scene;

import com.richox.sdk.RichOXError;

/**
 * Stand-in for the RichOX service's scene listener.
 */
public interface SceneListener {
    void onLoaded();

    void onLoadFailed(RichOXError error);

    void onShown();

    void onRenderFailed(RichOXError error);

    void onRenderSuccess();

    void onClick();

    void onClose();
}
