// Replaces cn.jiguang.share.wechat.WeChatHandleActivity (JShare, not served): WeChat's callback screen; with no
// WeChat SDK behind it, it has nothing to hand on and closes.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
