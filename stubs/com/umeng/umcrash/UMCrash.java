// Replaces com.umeng.umcrash.UMCrash (UMeng APM; the served AAR would report to UMeng's servers): nothing is sent anywhere; reports go to the log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void setAppVersion(String version, String subVersion, String build) {
    }

    public static void generateCustomLog(String content, String type) {
        Log.w("UMCrash", type + ": " + content);
    }
}
