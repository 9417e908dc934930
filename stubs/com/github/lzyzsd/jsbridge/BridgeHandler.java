// Replaces com.github.lzyzsd.jsbridge (not served): a native handler the page can call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** data: what the page passed (objects as JSON); function answers the page's callback. */
    void handler(String data, CallBackFunction function);
}
