package com.selrovio.picopino.ui.view

import razerdp.basepopup.BasePopupWindow

// BasePopup 3.1.8 has these setters but no getters, so `x = ..` needs write-only properties

var BasePopupWindow.isAlignBackground: Boolean
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) { setAlignBackground(value) }

var BasePopupWindow.isOverlayMask: Boolean
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) { setOverlayMask(value) }

var BasePopupWindow.showKeyboardDelay: Long
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) { setShowKeyboardDelay(value) }
