// Replaces cn.jiguang.share.android.model.UserInfo (JShare, not served): the user a platform reports.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String openid;
    private final String name;

    public UserInfo(String openid, String name) {
        this.openid = openid;
        this.name = name;
    }

    public String getOpenid() { return openid; }

    public String getName() { return name; }

    @Override
    public String toString() {
        return "UserInfo{openid='" + openid + "', name='" + name + "'}";
    }
}
