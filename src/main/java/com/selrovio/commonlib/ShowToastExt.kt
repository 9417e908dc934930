package com.selrovio.commonlib

fun CharSequence.showToast() = showToast(this)
