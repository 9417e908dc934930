/*
 * Holds a video's id, duration, file size, format and dimensions.
 */
package com.selrovio.commonlib.bean

/**
 * Width and height default to 0, and format to mp4.
 */
data class VideoBean(var duration: Int, //视频时长
                     var format: String = "mp4",
                     var size: Long,//文件大小
                     var videoId: String, //视频id
                     var width: Int = 0, //视频宽度
                     var height: Int = 0 //视频高度
)
