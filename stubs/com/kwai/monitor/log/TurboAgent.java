package com.kwai.monitor.log;

import android.util.Log;

/**
 * Replacement for the attribution SDK's agent. There is no server: each event is logged with its
 * name and value.
 */
public class TurboAgent {

    private static void record(String event, Object value) {
        Log.i("TurboAgent", event + " " + value);
    }

    public static void init(TurboConfig config) { record("init", config); }
    public static void onAppActive() { record("onAppActive", ""); }
    public static void onNextDayStay() { record("onNextDayStay", ""); }
    public static void onWeekStay() { record("onWeekStay", ""); }
    public static void onRegister() { record("onRegister", ""); }
    public static void onFormSubmit() { record("onFormSubmit", ""); }
    public static void onAffairFinish() { record("onAffairFinish", ""); }
    public static void onCreditGrant() { record("onCreditGrant", ""); }
    public static void onPay(double amount) { record("onPay", amount); }
    public static void onGoodsView(double amount) { record("onGoodsView", amount); }
    public static void onAddShoppingCart(double amount) { record("onAddShoppingCart", amount); }
    public static void onOrderSubmit(double amount) { record("onOrderSubmit", amount); }
    public static void onOrderPayed(double amount) { record("onOrderPayed", amount); }
    public static void onGameCreateRole(String roleName) { record("onGameCreateRole", roleName); }
    public static void onGameUpgradeRole(int level) { record("onGameUpgradeRole", level); }
    public static void onGameWatchRewardVideo() { record("onGameWatchRewardVideo", ""); }
    public static void onGameConsumption(double amount) { record("onGameConsumption", amount); }
    public static void onPageResume() { record("onPageResume", ""); }
    public static void onPagePause() { record("onPagePause", ""); }
}
