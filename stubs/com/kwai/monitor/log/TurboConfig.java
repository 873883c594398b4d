package com.kwai.monitor.log;

import android.content.Context;

/**
 * Replacement for the attribution SDK's settings: the builder keeps what it is given.
 */
public class TurboConfig {
    private String appId;
    private String appName;
    private String appChannel;
    private boolean enableDebug;

    @Override
    public String toString() {
        return "app id " + appId + ", name " + appName + ", channel " + appChannel + ", debug " + enableDebug;
    }

    public static class TurboConfigBuilder {
        private final TurboConfig config = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            config.enableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
