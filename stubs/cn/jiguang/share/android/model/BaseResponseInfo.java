// Replaces cn.jiguang.share.android.model.BaseResponseInfo (JShare, not served).
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
