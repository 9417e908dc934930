// Replaces com.mobile.auth.gatewayauth.TokenResultListener (one-tap phone login SDK, not served): answers carry TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
