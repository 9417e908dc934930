/*
 * Binds a banner row by reading the holder's model as a BannerBean, passing its imageUrl through
 * getImageUrl, and loading the result into banner_iv with loadRoundImage and 24.
 */
package com.selrovio.picopino.ui.fragment

import android.widget.ImageView

import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.BannerBean

internal object BannerItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder) {
    val bannerBean = holder.getModel<BannerBean>()
    val bannerImageView = holder.findView<ImageView>(R.id.banner_iv)
    bannerImageView.loadRoundImage(bannerBean.imageUrl.getImageUrl(), 24)
  }
}
