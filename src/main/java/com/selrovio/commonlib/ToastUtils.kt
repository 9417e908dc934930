/*
 * Shows toasts either directly through a Context or through ToastUtils; the ToastUtils path does
 * nothing until initToastUtils has been called with the Application.
 */
package com.selrovio.commonlib

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.hjq.toast.ToastUtils

fun showToast(text: String, cxt: Context?) {
    cxt ?: return
    Toast.makeText(cxt, text, Toast.LENGTH_SHORT).show()
}

fun showToast(text: CharSequence) {
    if (ToastUtils.isInit()) {
        ToastUtils.show(text)
    }
}

fun initToastUtils(cxt: Application) {
    ToastUtils.init(cxt)
}
