// Replaces cn.jpush.android.ups.JPushUPSManager (JPush, not served): registration and push switch kept on the device.
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushDelivery;
import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {

    /** Registers this install (its registration id is the token) and turns push on; answers returnCode 0. */
    public static void registerToken(Context context, String appKey, String appSecret, String userAuthority,
                                     UPSRegisterCallBack callback) {
        String id = JPushInterface.getRegistrationID(context);
        JPushDelivery.setPushOn(context, true);
        if (callback != null) {
            callback.onResult(new TokenResult(id, 0));
        }
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        JPushDelivery.setPushOn(context, true);
        if (callback != null) {
            callback.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
        }
    }
}
