/*
 * A BaseEvent that reports a transcode status together with the resulting videos; the enum has one
 * value.
 */
package com.selrovio.commonlib

class TransCodeEvent(val status: Status, val resultVideos: List<Any>) : BaseEvent() {
    enum class Status {
        TRANSCODE_COMPLETE
    }

}
