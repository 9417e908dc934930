// Replaces com.alipay.mobile.android.verify.sdk.ICallback (face-verify SDK, not served).
package com.alipay.mobile.android.verify.sdk;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
