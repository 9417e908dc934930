// Replaces com.mobile.auth.gatewayauth.PreLoginResultListener (one-tap phone login SDK, not served).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
