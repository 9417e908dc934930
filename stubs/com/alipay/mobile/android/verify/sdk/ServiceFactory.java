// Replaces com.alipay.mobile.android.verify.sdk.ServiceFactory (face-verify SDK, not served): opens no verify page;
// every request is answered resultStatus "9000" with the request's certifyId as result.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public static IService build() {
        return (activity, params, callback) -> {
            Map<String, String> response = new HashMap<>();
            response.put("resultStatus", "9000");
            response.put("result", params == null ? null : params.getString("certifyId"));
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
        };
    }
}
