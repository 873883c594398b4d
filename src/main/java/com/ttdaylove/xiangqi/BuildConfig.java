package com.ttdaylove.xiangqi;

/**
 * Written by hand: no Gradle build generates it here.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ttdaylove.xiangqi";
}
