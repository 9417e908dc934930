package com.selrovio.quicklylogin

import android.content.Context

object AppUtils {

    /** dp 转 px，四舍五入。 */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
