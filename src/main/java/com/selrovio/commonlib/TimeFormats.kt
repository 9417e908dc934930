package com.selrovio.commonlib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒转成时长文字：不足一小时为 "mm:ss"，否则 "HH:mm:ss"；负数按 0 处理。
 * 例：65000 -> "01:05"，3725000 -> "01:02:05"。
 */
fun Long.convertToHMS(): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

@JvmName("convertMillisToHMS")
fun convertToHMS(millis: Long): String = millis.convertToHMS()

fun convertToHMS(millis: Int): String = millis.toLong().convertToHMS()

/** 日期转成 "yyyy-MM-dd"。 */
fun convertToyMd(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

fun CharSequence.showToast() = showToast(this)
