// Replaces cn.jpush.android.ups.UPSTurnCallBack (JPush, not served).
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult result);
}
