// Replaces com.github.lzyzsd.jsbridge (not served): answers one call from the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
