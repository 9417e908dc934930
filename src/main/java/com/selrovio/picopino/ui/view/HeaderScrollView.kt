package com.selrovio.picopino.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 图片详情页的滚动容器：头部（图片、标题）与下方评论列表一起滚动。
 */
class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
