/*
 * Holds a reward text with its status and success count.
 */
package com.selrovio.picopino.bean

data class AccumulatedReward(

    val reward: String,
    val status: Int,
    val successTimes: Int
)
