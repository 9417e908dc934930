// Replaces com.aliyun.svideo.common.utils.DateTimeUtils (short-video UI module, not served).
package com.aliyun.svideo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /** Local time as yyyyMMdd_HHmmss_SSS (safe in file names). */
    public static String getDateTimeFromMillisecond(Long millis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(millis));
    }
}
