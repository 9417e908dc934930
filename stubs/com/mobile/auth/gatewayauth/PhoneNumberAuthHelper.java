// Replaces com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (one-tap phone login SDK, not served): a sign-in service
// stand-in with no carrier network and no login page. Answers go to the TokenResultListener as TokenRet JSON:
// checkEnvAvailable gives 600024 (environment usable) once the SDK info is set, else a failure code;
// getLoginToken gives 600000 with a fresh one-time token that the app hands to its own server.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_NO_SDK_INFO = "600017";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void checkEnvAvailable(int type) {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            fail(CODE_NO_SDK_INFO, "未设置认证密钥");
        } else {
            succeed(new TokenRet(CODE_ENV_AVAILABLE, "终端支持认证", null));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        main().post(() -> {
            if (sdkInfo == null || sdkInfo.isEmpty()) {
                preLoginListener.onTokenFailed("", new TokenRet(CODE_NO_SDK_INFO, "未设置认证密钥", null).toJsonString());
            } else {
                preLoginListener.onTokenSuccess("");
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            fail(CODE_NO_SDK_INFO, "未设置认证密钥");
        } else {
            succeed(new TokenRet(CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString()));
        }
    }

    // No login page is shown, so the page calls below have nothing to act on.
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private void succeed(TokenRet ret) {
        TokenResultListener l = listener;
        if (l != null) main().post(() -> l.onTokenSuccess(ret.toJsonString()));
    }

    private void fail(String code, String msg) {
        TokenResultListener l = listener;
        if (l != null) main().post(() -> l.onTokenFailed(new TokenRet(code, msg, null).toJsonString()));
    }
}
