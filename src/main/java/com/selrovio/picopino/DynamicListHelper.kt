/*
 * Builds the two-column staggered card lists that show dynamic items, one with optional headers,
 * like buttons and a Glide preloader, and a simpler nearby list with distance text. Both binders
 * size each cover through setLayoutParams and getCoverHeight, then load it through loadCover,
 * which reuses preloadModelProvider. The preload pass and the on-screen pass therefore issue
 * requests with the same size and transformations. Card width comes from the lazily computed
 * itemWidth, which is fixed after its first use. Click handlers do not act on items themselves;
 * they pass the bound item, or only its id, to callbacks supplied by the caller.
 */
package com.selrovio.picopino

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.getScreesSize
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.toLikeCountString
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.databinding.ItemDynamicCardBinding
import com.selrovio.picopino.databinding.ItemNearbyDynamicCardBinding
import com.selrovio.reslib.R as ResR
import java.lang.reflect.Modifier

class DynamicListHelper {
    companion object {

        /**
         * 封面图片宽度，图片宽高的preload通用model provider，下滑列表时会快速加载图片到本地缓存，加速后续滑动展示速度
         */
        private val preloadModelProvider: (DynamicItem, Context) -> RequestBuilder<Drawable> = { model, context ->
                val options = RequestOptions().transform(
                    CenterCrop(), RoundedCorners(context.resources.getDimensionPixelOffset(ResR.dimen.dimen_5))
                )
                Glide.with(context).load(model.coverResp?.imageUrl).override(itemWidth / 2, getCoverHeight(itemWidth, model.coverResp) / 2)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
            }

        /**
         * Returns the configured adapter. The list it creates is handed both to
         * DynamicPreloadModelProvider and to the adapter as models, and the preloader is added as
         * a scroll listener on the RecyclerView before the adapter is set up.
         */
        fun bindDynamicListAdapter(
            contentRecyclerView: RecyclerView,
            likeBtnClick: ((dynamicId: Int) -> Unit)? = null,
            videoDynamicClick: ((DynamicItem, View) -> Unit)? = null,
            imageDynamicClick: ((DynamicItem, View) -> Unit)? = null,
            headerClick: ((position: Int) -> Unit)? = null,
            bindHeaderCallback : ((position : Int, view : View) -> Unit)? = null
        ): BindingAdapter {
            val data = mutableListOf<DynamicItem>()
            val preLoader = DynamicPreLoader(Glide.with(MyApp.mInstance), DynamicPreloadModelProvider(MyApp.mInstance, data, preloadModelProvider))
            contentRecyclerView.addOnScrollListener(preLoader)
            return initStaggeredList(contentRecyclerView).setup {
                // The same card layout is registered whether DynamicItem is an interface or a
                // class; the reflection check only picks which registration call matches its kind.
                if (Modifier.isInterface(DynamicItem::class.java.modifiers)) {
                    addInterfaceType(DynamicItem::class.java) { _, _ -> R.layout.item_dynamic_card }
                } else addType<DynamicItem>(R.layout.item_dynamic_card)
                onBind {
                    // Header rows bypass card binding and go to bindHeaderCallback with their
                    // layout position. Model rows use modelPosition, which excludes headers, so
                    // the first card gets index 0.
                    if (isHeader(layoutPosition)) {
                        bindHeaderCallback?.invoke(layoutPosition, itemView)
                    } else {
                        val data = (getModel<DynamicItem>())
                        val itemDB = ItemDynamicCardBinding.bind(itemView)
                        onBindCardData(data, itemDB, modelPosition)
                    }
                }
                // Guarded by isModel so a header view with a like_ll id does nothing. The id sent
                // is customerVideoId when present, otherwise id.
                onClick(R.id.like_ll) {
                    if (isModel(layoutPosition)) {
                        val data = (getModel<DynamicItem>())
                        likeBtnClick?.invoke(data.customerVideoId ?: data.id)
                    }
                }
                onClick(R.id.content_cv) {
                    if (isModel(layoutPosition)) {
                        val data = (getModel<DynamicItem>())
                        // Only "video" and "image" types reach a callback; a model row with any
                        // other type is ignored on click.
                        if (data.type == "video") {
                            videoDynamicClick?.invoke(data, itemView)
                        } else if (data.type == "image") {
                            imageDynamicClick?.invoke(data, itemView)
                        }
                    } else if (isHeader(layoutPosition)) {
                        headerClick?.invoke(layoutPosition)
                    }
                }
            }.apply { models = data }
        }

        /**
         * Rebinds every field a recycled view may still hold from its last item, so each branch
         * below sets a value rather than skipping one.
         */
        fun onBindCardData(model: DynamicItem, itemDB: ItemDynamicCardBinding, position : Int) {
            itemDB.apply {
                setLayoutParams(coverIv, itemWidth, model.coverResp)
                loadCover(
                    model,
                    coverIv, backgroundIv
                )
                // The invalid label is shown only for isInvalid == -1; every other value hides it.
                invalidTv.visibility = if (model.isInvalid == -1) {
                    VISIBLE
                } else {
                    GONE
                }
                userAvatarIv.loadAvatar(model.faceUrl)
                titleTv.text = model.title
                userNameTv.text = model.nickName
                if (model.isLike == 1) {
                    likesCountSb.setImageResource(ResR.mipmap.ic_liked)
                } else {
                    likesCountSb.setImageResource(ResR.mipmap.ic_like2)
                }
                likesCountTv.text = model.likeNum.toLikeCountString()
                // The reviewing label is shown when adminStatus is 0 and auditStatus is 2 or 0;
                // all other combinations hide it.
                reviewingTv.visibility = if (model.adminStatus == 0 && model.auditStatus == 2) {
                    VISIBLE
                } else if (model.adminStatus == 0 && model.auditStatus == 0) {
                    VISIBLE
                } else {
                    GONE
                }
                if (model.type == "video") {
                    dynamicTypeIv.setImageResource(ResR.mipmap.ic_type_video)
                } else {
                    // A non-video item gets the multi-image badge only when imageNum is above 1. A
                    // single image clears the icon so a recycled view does not keep an old badge.
                    if (model.imageNum > 1) {
                        dynamicTypeIv.setImageResource(ResR.mipmap.ic_type_image)
                    } else {
                        dynamicTypeIv.setImageDrawable(null)
                    }
                }
                carefullyIv.visibility = if (model.isSelected == 1) VISIBLE else GONE
                // The transition name includes the model position, giving each visible card a
                // distinct name for shared-element transitions.
                coverIv.transitionName = "transitionImage${position}"
            }
        }

        /**
         * Same card sizing and cover loading as the main list, but with no preloader, no headers
         * and no returned adapter. The avatar is bound with the customer id as a string.
         */
        fun bindNearbyDynamicListAdapter(
            contentRecyclerView: RecyclerView,
            videoDynamicClick: ((DynamicItem) -> Unit)? = null,
            imageDynamicClick: ((DynamicItem) -> Unit)? = null,
        ) {
            initStaggeredList(contentRecyclerView).setup {
                if (Modifier.isInterface(DynamicItem::class.java.modifiers)) {
                    addInterfaceType(DynamicItem::class.java) { _, _ -> R.layout.item_nearby_dynamic_card }
                } else addType<DynamicItem>(R.layout.item_nearby_dynamic_card)
                onBind {
                    val data = (getModel<DynamicItem>())
                    val itemDB = ItemNearbyDynamicCardBinding.bind(itemView)
                    itemDB.apply {
                        setLayoutParams(coverIv, itemWidth, data.coverResp)
                        loadCover(
                            data,
                            coverIv, backgroundIv
                        )
                        userAvatarIv.bindUserData(data.faceUrl, data.customerId.toString())
                        titleTv.text = data.title
                        userNameTv.text = data.nickName
                        distanceTv.text = data.distance
                        if (data.type == "video") {
                            dynamicTypeIv.setImageResource(ResR.mipmap.ic_type_video)
                        } else {
                            if (data.imageNum > 1) {
                                dynamicTypeIv.setImageResource(ResR.mipmap.ic_type_image)
                            } else {
                                dynamicTypeIv.setImageDrawable(null)
                            }
                        }
                    }
                }
                // Unlike the main list, this handler does not check for a model row first. The
                // video and image callbacks are mutually exclusive only because type cannot equal
                // both strings.
                onClick(R.id.content_cv) {
                    val data = (getModel<DynamicItem>())
                    if (data.type == "video") {
                        videoDynamicClick?.invoke(data)
                    }
                    if (data.type == "image") {
                        imageDynamicClick?.invoke(data)
                    }
                }
            }
        }

        private fun initStaggeredList(contentRecyclerView: RecyclerView): RecyclerView {
            // Two spans, which is why itemWidth is derived from half the screen width.
            return contentRecyclerView.staggered(2)
        }

        /**
         * Computed once, on first access, from the application context. Example: a screen 1080 px
         * wide gives 1080 / 2 - 20 = 520 px.
         */
        private val itemWidth by lazy {
            MyApp.mInstance.getScreesSize().x / 2 - 20
        }

        private fun loadCover(
            model: DynamicItem,
            coverIv: ImageView,
            backgroundView: ImageView
        ) {
            // Uses the same request builder as the preloader, so the displayed request matches the
            // preloaded one in size and transformations. The placeholder image goes on a separate
            // background view.
            preloadModelProvider(model, coverIv.context).into(coverIv)
            backgroundView.setImageResource(getDefaultCover(model))
        }

        private fun getDefaultCover(model: DynamicItem): Int {
            // Any type other than "video", including null or unknown values, falls back to the
            // image placeholder.
            return when (model.type) {
                "video" -> {
                    ResR.mipmap.ic_defualt_video
                }

                "image" -> {
                    ResR.mipmap.ic_defualt_image
                }

                else -> {
                    ResR.mipmap.ic_defualt_image
                }
            }
        }

        private fun setLayoutParams(coverIv: View, width: Int, coverResp: ImageBean?) {
            // A view that has no layout params yet gets new ones whose zero sizes are overwritten
            // immediately.
            val params = coverIv.layoutParams ?: ViewGroup.LayoutParams(0, 0)
            params.apply {
                this.width = width
                // getCoverHeight divides before multiplying, so the result is truncated: 521 / 4 * 3 =
                // 390. Covers with equal sides, or without cover info, stay square.
                this.height = getCoverHeight(width, coverResp)
                coverIv.layoutParams = this
            }
        }

        /**
         * Picks one of three fixed ratios based only on the cover's orientation, not its exact
         * dimensions. With width 520, a landscape cover gives 520 / 4 * 3 = 390, a portrait cover
         * gives 520 / 3 * 4 = 692 (173 * 4), and a square or missing cover gives 520. The
         * preloader requests half of each value, for example 260 by 195 for landscape.
         */
        fun getCoverHeight(width: Int, coverResp: ImageBean?): Int {
            if (coverResp == null) {
                return width
            }
            var height = width
            if (coverResp.width > coverResp.height) {
                height = width / 4 * 3
            } else if (coverResp.width < coverResp.height) {
                height = width / 3 * 4
            }
            return height
        }
    }
}
