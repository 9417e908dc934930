/*
 * totalIntegral arrives as a String, while couponNum and welfareAmount are Ints.
 */
package com.selrovio.picopino.bean

data class SummaryBean(
    val totalIntegral: String,
    val couponNum: Int,
    val welfareAmount: Int
)
