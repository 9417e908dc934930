/*
 * Shows a larger UploadAvatarView in the middle with five round candidate images around it, and
 * tapping a candidate copies its URL into the middle view. The init block builds the children, and
 * onLayout puts each candidate at a fixed offset from the middle view, clipped to the right and
 * bottom edges. setAvatarImages loads URLs into the candidates, stores each URL as the view's tag
 * and may select the first one. getSelectAvatar then reads the result from the middle view's
 * status.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.reslib.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.abs

/**
 * 选择头像
 *
 */

class SelectAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 指定 个数
     */
    private val mItemCount = 6

    /**
     * Assigned on the first pass of the init loop, so the click listeners and onLayout can use it.
     */
    private lateinit var defaultView: UploadAvatarView

    init {

        // The middle view is added first and stays at child 0, because each candidate is inserted
        // at index 1. Children 1 to 5 are therefore always candidates.
        for (index in 0 until mItemCount) {
            val imageView = CircleImageView(context)
            val layoutParams = getItemLayoutParams()
            if (index == 0) {
                defaultView = UploadAvatarView(context)
                // The middle view is one dimen_6 wider and taller than the candidates, which are
                // dimen_60 square.
                layoutParams.width += resources.getDimensionPixelOffset(R.dimen.dimen_6)
                layoutParams.height += resources.getDimensionPixelOffset(R.dimen.dimen_6)
                layoutParams.gravity = Gravity.CENTER
                defaultView.layoutParams = layoutParams
                addView(defaultView)
            } else {
                val margin = resources.getDimensionPixelOffset(R.dimen.dimen_6)
                // Padding on all sides leaves room for the selector background to show as a ring
                // around the image.
                imageView.setPadding(margin, margin, margin, margin)
                imageView.setBackgroundResource(com.selrovio.picopino.R.drawable.selector_avatar_select)
                setChildClick(imageView)
                imageView.layoutParams = layoutParams
                addView(imageView, 1)
            }
        }
    }

    private fun setChildClick(childView: View) {
        //点击选择头像
        childView.setQuicklyListener { view ->
            if (view != selectView) {
                // Clicking the candidate that is already selected does nothing, because of the
                // check above.
                selectView?.isSelected = false
                selectView = view
                selectView?.isSelected = true
                // The tag is set by setAvatarImages, so a candidate clicked before any URL is
                // loaded has no String tag and leaves the middle view unchanged.
                val imageUrl = view?.tag
                if (imageUrl is String) {
                    defaultView.setImageUri(imageUrl)
                }
            }
        }
    }

    /**
     * The selected candidate, or null before any click and after setAvatarImages resets it.
     */
    private var selectView: View? = null


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs first so FrameLayout gives defaultView its centred position. The loop below then
        // overrides where every candidate goes.
        super.onLayout(changed, left, top, right, bottom)
        for (index in 1 until childCount) {
            val childView = getChildAt(index)
            when (index) {
                1 -> {
                    //非中轴对称 需要注意 默认头像不一定是中心点
                    val safeLeft =
                        defaultView.left - resources.getDimensionPixelOffset(R.dimen.dimen_60) - childView.measuredWidth / 2
                    // Only the upper bound is limited. For example, with bottom 500, a height of
                    // 60 and a wanted top of 470, the top becomes 440.
                    val safeTop =
                        getChildViewLayout(defaultView.top - resources.getDimensionPixelOffset(R.dimen.dimen_8), bottom - childView.measuredHeight)
                    childLayout(childView, safeLeft, safeTop, right, bottom)
                }

                2 -> {
                    //水平居中于默认头像上方
                    val childLeft =
                        defaultView.left + abs(defaultView.measuredWidth - childView.measuredWidth) / 2
                    // Despite its name, this value is passed as the child's top edge.
                    val childBottom =
                        defaultView.top - resources.getDimensionPixelOffset(R.dimen.dimen_20) - childView.measuredHeight
                    childLayout(childView, childLeft, childBottom, right, bottom)
                }

                // The items are square, so using measuredHeight / 2 for the horizontal offset
                // gives the same result as using the width.
                3 -> {
                    //设置右边限制
                    val safeLeft =
                        getChildViewLayout(
                            defaultView.right + resources.getDimensionPixelOffset(R.dimen.dimen_60) - childView.measuredHeight / 2,
                            right - childView.measuredWidth
                        )
                    val safeTop =
                        getChildViewLayout(
                            defaultView.top - resources.getDimensionPixelOffset(R.dimen.dimen_8),
                            bottom - childView.measuredHeight
                        )
                    childLayout(childView, safeLeft, safeTop, right, bottom)
                }

                4 -> {
                    //设置右边限制
                    val safeLeft = getChildViewLayout(
                        defaultView.right + resources.getDimensionPixelOffset(R.dimen.dimen_20) - childView.measuredHeight / 2,
                        right - childView.measuredWidth
                    )
                    val safeTop = getChildViewLayout(
                        defaultView.bottom + resources.getDimensionPixelOffset(R.dimen.dimen_12),
                        bottom - childView.measuredHeight
                    )
                    childLayout(childView, safeLeft, safeTop, right, bottom)
                }

                5 -> {
                    //非中轴对称 需要注意 默认头像不一定是中心点
                    val safeLeft =
                        defaultView.left - resources.getDimensionPixelOffset(R.dimen.dimen_20) - childView.measuredWidth / 2
                    val safeTop =
                        getChildViewLayout(
                            defaultView.bottom + resources.getDimensionPixelOffset(R.dimen.dimen_12),
                            bottom - childView.measuredHeight
                        )
                    childLayout(childView, safeLeft, safeTop, right, bottom)
                }
            }
        }
    }

    /**
     * 防止View 超出ViewGroup内部
     */
    private fun getChildViewLayout(childPosition: Int, groupPosition: Int): Int {
        // Works like min(): values beyond the limit are clipped, but small or negative values pass
        // through unchanged.
        return if (childPosition > groupPosition) groupPosition else childPosition
    }

    private fun childLayout(
        childView: View,
        childLeft: Int,
        childTop: Int,
        parentRight: Int,
        parentBottom: Int
    ) {
        // Only the right and bottom edges are clipped, so a child near an edge shrinks instead of
        // moving. For example, left 460, width 60 and right limit 500 give a width of 40.
        childView.layout(
            childLeft,
            childTop,
            getChildViewLayout(childLeft + childView.measuredWidth, parentRight),
            getChildViewLayout(childTop + childView.measuredHeight, parentBottom)
        )
    }

    private fun getItemLayoutParams(): LayoutParams {
        val size = resources.getDimensionPixelOffset(R.dimen.dimen_60)
        return LayoutParams(size, size)
    }


    /**
     * 设置头像 默认第一张
     */
    fun setAvatarImages(urls: List<String>) {
        // Clearing the selection lets the performClick below get past the view != selectView
        // check.
        selectView?.isSelected = false
        selectView = null
        for (index in 1 until childCount) {
            // Candidates beyond the list are left as they were, and extra URLs are ignored.
            if (index - 1 >= urls.size) break
            val imageView = getChildAt(index) as ImageView
            val imageUrl = "https://img.avatars.example${urls[index - 1]}"
            Glide.with(this).load(imageUrl).into(imageView)
            // The full URL is stored so that a click can pass it to defaultView.
            imageView.tag = imageUrl
            // The first candidate is selected automatically only while the middle view is in
            // DEFAULT or FAIL, so an upload that is running or finished is not replaced.
            if (index == 1 && (defaultView.status == UploadAvatarView.UploadStatus.DEFAULT || defaultView.status == UploadAvatarView.UploadStatus.FAIL)) {
                imageView.performClick()
            }
        }
    }


    fun getSelectAvatar(): String {
        // DEFAULT and SUCCESS return defaultView.imageUrl, and the !! throws if it is null. FAIL
        // and every other status return an empty string.
        return when (defaultView.status) {
            UploadAvatarView.UploadStatus.SUCCESS -> {
                defaultView.imageUrl!!
            }
            UploadAvatarView.UploadStatus.FAIL -> { "" }
            UploadAvatarView.UploadStatus.DEFAULT -> {
                defaultView.imageUrl!!
            }
            else -> { "" }
        }
    }
}
