package com.selrovio.picopino.bean

/**
@desc 观看行为
 **/
class WatchAction(
    var customerVideoId: Int = 0,
    /** 观看时长 */
    var duration: Int = 0
)
