// Replaces com.mobile.auth.gatewayauth.PnsReporter (one-tap phone login SDK, not served).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
