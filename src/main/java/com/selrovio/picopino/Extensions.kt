/*
 * Small view and string helpers: binding an avatar that opens the user's page, smooth-scrolling an
 * item to the top, scaling ViewPager2's touch slop, and masking a name.
 */
package com.selrovio.picopino

import android.widget.ImageView

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.ui.activity.UserPageActivity

/**
 *  加载头像，点击跳转到用户主页
 */
fun ImageView.bindUserData(faceUrl:String,userId:String){
    loadAvatar(faceUrl)

    setQuicklyListener {
        UserPageActivity.start(context,userId)
    }

}


fun RecyclerView.scrollItemToTop(position:Int){
    //强制让每一个条目都归顶部

    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    linearSmoothScroller.targetPosition = position

    this.layoutManager?.startSmoothScroll(linearSmoothScroller)

}

/**
 * Reads ViewPager2's private RecyclerView by reflection and multiplies its touch slop by value,
 * e.g. slop 8 and value 3 give 24, so a larger value needs a longer drag before a page swipe
 * starts; any reflection failure leaves the slop unchanged.
 */
fun ViewPager2.overScroller(value: Int){

    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        //滑动灵敏度,通过此属性设置
        val mTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        mTouchSlop.isAccessible = true
        val mSlop = mTouchSlop.get(recyclerView) as Int
        mTouchSlop.set(recyclerView, mSlop * value)
    } catch (e: Exception) {
    }
}

/**
 * Keeps the first character and turns every other one into '*', so "abcd" becomes "a***"; the
 * string must not be empty because this[0] is read.
 */
fun String.getNameAfterPrivacy():String{
    var str = ""
    for (temp in 1 until  this.length){
        str += "*"
    }
    str = this[0] + str
    return str
}
