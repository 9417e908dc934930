/*
 * Holds one image post's upload state: pending media, finished images, post text and location.
 */
package com.selrovio.picopino.bean

import com.selrovio.commonlib.bean.ImageBean

data class UploadImageBean(
    var title: String,
    var lon: Double?=null,
    var lat: Double?=null,
    var location: String?=null,
    var desc:String?=null,
    var relatedTopic:List<TopicItem> = emptyList(),
    val uploadList: MutableList<MediaBean>,//待上传的图片列表
    val uploadCompleteList: MutableList<ImageBean> = ArrayList(),//上传完成的图片列表
    val totalSize: Long = 0L,//总长度
    val isSaveLocal:Boolean=false,//是否保存本地

)
