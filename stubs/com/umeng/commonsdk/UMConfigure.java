// Replaces com.umeng.commonsdk.UMConfigure (UMeng analytics; the served AAR would report to UMeng's servers): nothing is sent anywhere; the calls are logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMeng", "preInit channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.d("UMeng", "policy granted=" + granted);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMeng", "init channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
