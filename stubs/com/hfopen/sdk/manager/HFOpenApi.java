// Replaces com.hfopen.sdk.manager.HFOpenApi (HiFive music SDK, not served): registration is kept, nothing is sent.
package com.hfopen.sdk.manager;

import android.app.Application;

public class HFOpenApi {
    private static String clientId;
    private static String domain;

    public static void registerApp(Application application, String clientId, String domain) {
        HFOpenApi.clientId = clientId;
        HFOpenApi.domain = domain;
    }
}
