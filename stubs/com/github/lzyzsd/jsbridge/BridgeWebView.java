// Replaces com.github.lzyzsd.jsbridge (not served): a WebView whose pages call native handlers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages call {@code WebViewJavascriptBridge.callHandler(name, data, callback)}. The object is put
 * into the page by {@link BridgeWebViewClient} when loading finishes; each call reaches the handler
 * registered under that name on the main thread, and the handler's answer goes to the callback.
 */
public class BridgeWebView extends WebView {
    private static final String NATIVE = "__bridgeNative";
    private static final String SHIM = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "init:function(){},registerHandler:function(){},"
            + "callHandler:function(name,data,cb){"
            + "if(typeof data==='function'){cb=data;data=null;}"
            + "var id=null;if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + "var s=(data==null||typeof data==='string')?data:JSON.stringify(data);"
            + NATIVE + ".call(name,s,id);},"
            + "_answer:function(id,resp){var cb=callbacks[id];delete callbacks[id];if(cb){cb(resp);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    void injectBridge() {
        evaluateJavascript(SHIM, null);
    }

    private void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) return;
        handler.handler(data, response -> {
            if (callbackId == null) return;
            String js = "WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(response == null ? "" : response) + ");";
            mainHandler.post(() -> evaluateJavascript(js, null));
        });
    }

    /** What the page reaches as {@value #NATIVE}; public so the WebView may call it. */
    public final class NativeSide {
        private NativeSide() {
        }

        /** Called by the page on a WebView thread; handled on the main thread. */
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }
}
