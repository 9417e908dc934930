package com.selrovio.commonlib

import androidx.lifecycle.LifecycleOwner

/**
 * A screen that can show a loading state around a request.
 */
interface IUiView : LifecycleOwner {
    fun showLoading()
    fun dismissLoading()
}
