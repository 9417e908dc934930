// Replaces cn.jiguang.share.android.api.JShareInterface (JShare, not served): no WeChat client behind it. A share is
// recorded (see ShareRecord) and answered as done; the user info is a stable per-device WeChat user.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.UUID;

import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    private static Context appContext;
    private static PlatformConfig config;

    public static void init(Context context, PlatformConfig platformConfig) {
        appContext = context.getApplicationContext();
        config = platformConfig;
    }

    /** Answers onComplete with action 8 and a UserInfo: openid from the WeChat app id and this device, name "微信用户". */
    public static void getUserInfo(String platformName, AuthListener listener) {
        Platform platform = platform(platformName);
        if (appContext == null || platform == null) {
            main().post(() -> listener.onError(platform, Platform.ACTION_USER_INFO, -1,
                    new IllegalStateException("JShare not initialised or unknown platform " + platformName)));
            return;
        }
        UserInfo info = new UserInfo(openId(config.getWechatAppId(), deviceId(appContext)), "微信用户");
        main().post(() -> listener.onComplete(platform, Platform.ACTION_USER_INFO, info));
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        Platform platform = platform(platformName);
        main().post(() -> listener.onComplete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null));
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = platform(platformName);
        if (appContext == null || platform == null) {
            main().post(() -> listener.onError(platform, Platform.ACTION_SHARE, -1,
                    new IllegalStateException("JShare not initialised or unknown platform " + platformName)));
            return;
        }
        ShareRecord.add(new ShareRecord(platformName, params));
        main().post(() -> listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>()));
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static Platform platform(String name) {
        if (Wechat.Name.equals(name)) return new Wechat();
        if (WechatMoments.Name.equals(name)) return new WechatMoments();
        return null;
    }

    private static String deviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jshare_standin", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    private static String openId(String appId, String deviceId) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((appId + "|" + deviceId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("o");
            for (int i = 0; sb.length() < 28; i++) {
                sb.append(String.format("%02x", hash[i]));
            }
            return sb.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
