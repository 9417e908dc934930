package com.selrovio.picopino.ui.view

/**
 * 通用设置
 */
class GeneralSettingPop {
}
