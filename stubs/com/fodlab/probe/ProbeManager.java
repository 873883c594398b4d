package com.fodlab.probe;

import android.app.Application;
import android.util.Log;

/**
 * Replacement for the probe SDK: it logs the package it was started for.
 */
public class ProbeManager {
    private static final ProbeManager INSTANCE = new ProbeManager();

    public static ProbeManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Log.i("ProbeManager", "init for " + application.getPackageName());
    }
}
