// Replaces cn.jiguang.share.wechat.WechatMoments (JShare WeChat platform, not served).
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    @Override
    public String getName() { return Name; }
}
