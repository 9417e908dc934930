// Stand-in only (no such class in JShare, which is not served): the shares JShareInterface.share was asked for.
package cn.jiguang.share.android.api;

import java.util.ArrayList;
import java.util.List;

public final class ShareRecord {
    private static final List<ShareRecord> RECORDS = new ArrayList<>();

    public final String platform;
    public final ShareParams params;

    ShareRecord(String platform, ShareParams params) {
        this.platform = platform;
        this.params = params;
    }

    static synchronized void add(ShareRecord record) {
        RECORDS.add(record);
    }

    public static synchronized List<ShareRecord> getAll() {
        return new ArrayList<>(RECORDS);
    }

    public static synchronized void clear() {
        RECORDS.clear();
    }
}
