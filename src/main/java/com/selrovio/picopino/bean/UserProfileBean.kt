package com.selrovio.picopino.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用于展示用户主页昵称，头像，宠物列表的bean
 */
@Parcelize
data class UserProfileBean(
    var customerId: Int? = 0,
    var attentionNum: Int,//该用户关注的人数
    var backgroundImage: String, //该用户主页的背景
    var backgroundRgb: String, //该用户主页的背景的主色调
    var briefIntro: String, //简介
    var dynamicNum: Int, //该用户发表的动态数量
    var face: String, //头像
    var fansNum: Int, //该用户的粉丝数
    var identification: Int, //用户身份
    var isAttentionHe: Int, //当前用户是否关注他(0:false,1:true)
    var likeNum: Int, //获赞总数
    var nickname: String, //用户昵称
    var petList: List<PetBean>, //宠物列表
    var preference: String, //相关标签
    var sex: Int,//性别
    var cityName: String,//地址
    var isBlock: Int,// 是否被我拉黑
    var isBeBlock: Int,// 是否被对方拉黑
    var perfection: String? = null
) : Parcelable
