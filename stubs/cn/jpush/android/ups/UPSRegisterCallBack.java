// Replaces cn.jpush.android.ups.UPSRegisterCallBack (JPush, not served).
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
