/*
 * A BounceScrollView whose shorter constructors pass null attrs and style 0 down to the full one,
 * which only calls the parent.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.util.AttributeSet
import com.xw.repo.widget.BounceScrollView

class MaxHeightScrollView : BounceScrollView{

    private var mMaxHeight = 0

    constructor(context:Context):this(context,null)

    constructor(context:Context,attrs:AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs:AttributeSet?, defStyleAttr:Int):super(context, attrs,defStyleAttr){

    }
}
