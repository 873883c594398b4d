package com.bytedance.applog;

/**
 * Replacement for the analytics SDK's start settings: it keeps what it is given.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean enablePlay;
    private boolean autoStart;
    private boolean abEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    @Override
    public String toString() {
        return "app id " + appId + ", channel " + channel + ", uri config " + uriConfig
                + ", play " + enablePlay + ", auto start " + autoStart + ", ab " + abEnable;
    }
}
