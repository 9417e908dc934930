package com.selrovio.commonlib.view.textbanner

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.selrovio.commonlib.R

/**
 * 文字轮播：setDatas 后每隔 interval 毫秒切到下一行，currentData 为正在显示的一行。
 * direction: 0 自下而上(默认)，1 自上而下，2 自右向左，3 自左向右。
 */
class TextBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val flipper = ViewFlipper(context)
    private var datas: List<String> = emptyList()
    private var itemClickListener: ((data: String, position: Int) -> Unit)? = null

    private val interval: Int
    private val animDuration: Long
    private val direction: Int
    private val textColor: Int
    private val textSize: Float
    private val textGravity: Int
    private val singleLine: Boolean
    private val textFlags: Int
    private val typefaceStyle: Int

    val currentData: String?
        get() = datas.getOrNull(flipper.displayedChild)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextBannerView)
        interval = a.getInt(R.styleable.TextBannerView_setInterval, 3000)
        animDuration = a.getInt(R.styleable.TextBannerView_setAnimDuration, 500).toLong()
        direction = a.getInt(R.styleable.TextBannerView_setDirection, 0)
        textColor = a.getColor(R.styleable.TextBannerView_setTextColor, Color.GRAY)
        textSize = a.getDimension(
            R.styleable.TextBannerView_setTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        textGravity = a.getInt(R.styleable.TextBannerView_setGravity, Gravity.START or Gravity.CENTER_VERTICAL)
        singleLine = a.getBoolean(R.styleable.TextBannerView_setSingleLine, true)
        textFlags = a.getInt(R.styleable.TextBannerView_setFlags, 0)
        typefaceStyle = a.getInt(R.styleable.TextBannerView_setTypeface, Typeface.NORMAL)
        a.recycle()
        flipper.flipInterval = interval
        addView(flipper, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDatas(datas: List<String>) {
        this.datas = datas.toList()
        flipper.stopFlipping()
        flipper.removeAllViews()
        this.datas.forEachIndexed { index, data ->
            flipper.addView(createItem(data, index))
        }
        if (this.datas.size > 1) {
            flipper.inAnimation = slide(true)
            flipper.outAnimation = slide(false)
            flipper.startFlipping()
        }
    }

    fun setItemOnClickListener(listener: (data: String, position: Int) -> Unit) {
        itemClickListener = listener
    }

    private fun createItem(data: String, index: Int) = TextView(context).apply {
        text = data
        setTextColor(this@TextBannerView.textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@TextBannerView.textSize)
        gravity = textGravity
        setTypeface(typeface, typefaceStyle)
        paintFlags = paintFlags or textFlags
        if (singleLine) {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        setOnClickListener { itemClickListener?.invoke(data, index) }
    }

    /** entering=true 为进入动画，方向由 direction 决定。 */
    private fun slide(entering: Boolean): Animation {
        val sign = if (entering) 1f else -1f
        val (fromX, fromY) = when (direction) {
            1 -> 0f to -sign
            2 -> sign to 0f
            3 -> -sign to 0f
            else -> 0f to sign
        }
        val anim = if (entering) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY
            )
        }
        anim.duration = animDuration
        return anim
    }
}
