/*
 * Holds one video post's upload state: local video and cover paths with their metadata, post text,
 * location, topics and music. It also holds the server-side cover and video info, which starts
 * null and is filled in after upload.
 */
package com.selrovio.picopino.bean

import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.VideoBean

data class UploadVideoBean(
    var videoPath: String,
    var videoBean: VideoBean,
    var coverPath: String,
    var title: String,
    var lon: Double?=null,
    var lat: Double?=null,
    var location: String?=null,
    var desc:String?=null,
    var relatedTopic:List<TopicItem> = emptyList(),
    val totalSize: Long = 0L,
    var musicId: String?=null,
    var musicName: String?=null,

    var coverImageBean: ImageBean? = null,//服务器图片封面

    var uploadCompleteVideoBean: VideoBean? = null,//视频上传完成的视频信息

    var isSaveLocal:Boolean=false,//是否保存本地
) {
    /**
     * Prints every constructor field except isSaveLocal, so that flag never shows in logged
     * output.
     */
    override fun toString(): String {
        return "UploadVideoBean(videoPath='$videoPath', videoBean=$videoBean, coverPath='$coverPath', title='$title', lon=$lon, lat=$lat, location=$location, desc=$desc, relatedTopic=$relatedTopic, totalSize=$totalSize, musicId=$musicId, musicName=$musicName, coverImageBean=$coverImageBean, uploadCompleteVideoBean=$uploadCompleteVideoBean)"
    }
}
