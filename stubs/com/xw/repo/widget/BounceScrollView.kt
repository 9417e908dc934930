// Replaces com.xw.repo.widget (not served): BounceScrollView, here a plain NestedScrollView.
package com.xw.repo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class BounceScrollView : NestedScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
