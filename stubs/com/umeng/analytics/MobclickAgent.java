// Replaces com.umeng.analytics.MobclickAgent (UMeng analytics; the served AAR would report to UMeng's servers): nothing is sent anywhere; the calls are logged.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("UMeng", "page mode " + mode);
    }

    public static void onProfileSignIn(String id, String provider) {
        Log.d("UMeng", "sign in " + id + " via " + provider);
    }

    public static void onProfileSignOff() {
        Log.d("UMeng", "sign off");
    }
}
