package com.selrovio.picopino.bean

/**
 * 新版本信息；mustUpgrade 为 1 时强制升级。
 */
data class UpdateBean(
    val downloadUrl: String?,
    val versionNumber: Int,
    val version: String,
    val remarks: String,
    val mustUpgrade: Int
)
