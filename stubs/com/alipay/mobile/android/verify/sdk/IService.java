// Replaces com.alipay.mobile.android.verify.sdk.IService (face-verify SDK, not served).
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface IService {
    void startService(Activity activity, JSONObject params, ICallback callback);
}
