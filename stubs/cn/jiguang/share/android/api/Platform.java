// Replaces cn.jiguang.share.android.api.Platform (JShare, not served): a share platform and the action codes of its answers.
package cn.jiguang.share.android.api;

public abstract class Platform {
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
