// Replaces cn.jiguang.share.android.api.PlatformConfig (JShare, not served): the WeChat app id and secret.
package cn.jiguang.share.android.api;

public class PlatformConfig {
    private String wechatAppId;
    private String wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        this.wechatAppId = appId;
        this.wechatAppSecret = appSecret;
        return this;
    }

    public String getWechatAppId() { return wechatAppId; }
}
