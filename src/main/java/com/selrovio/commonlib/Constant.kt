/*
 * Shared compile-time constants, mostly string keys and values, plus a few numeric limits and
 * codes, file names and web addresses.
 */
package com.selrovio.commonlib

/**
 * A charset name and a date pattern in the forms that the standard charset lookup and date-format
 * classes accept.
 */
const val UTF_8 = "UTF-8"
const val YYYY_MM_DD = "yyyy-MM-dd"

/**
 * Several values repeat each other, for example IMAGE and DYNAMIC_TYPE_IMAGE are both "image", so
 * they compare equal.
 */
const val CLASS_NAME = "class_name"
const val PACKAGE = "package"
const val DATA = "data"
const val TITLE = "title"
const val MUSIC_TITLE = "musicTitle"
const val FROM = "from"
/**
 * A number, unlike MAX_COUNT below, which holds only the string "maxCount".
 */
const val SOURCE_MAX_COUNT = 9
const val IMAGE = "image"
const val VIDEO = "video"
/**
 * The value is "mediaUri", not "imageUri", so match keys by their value.
 */
const val IMAGE_URI = "mediaUri"
const val SOURCE_TYPE = "sourceType"
const val MAX_COUNT = "maxCount"
const val IMAGE_LIST = "imageList"
const val IMAGE_URL = "imageUrl"
const val URL = "url"
const val WEB_URL = "web_url"
const val INDEX = "index"
const val PROFILE = "profile"
const val PAGE_SIZE = "pageSize"
const val V_CODE = "versionCode"
const val IS_MORE = "isMore"
const val IS_RESULT = "isResult"
const val IS_SHOW_RED_PACKET = "isShowRedPacket"
const val USER_ID = "userId"
const val ID_NUM = "idNum"
const val NAME = "name"
const val CERTIFY_ID = "certifyId"
const val BIZ_CODE = "bizCode"
const val REPORT_ID = "reportId"
const val MEDIA_URL = "mediaUrl"
const val MEDIA_PATH = "mediaPath"
const val LOCAL_MODEL = "local_model"
const val RELATED_TOPIC = "relatedTopic"
/**
 * Report kinds are digit strings, not Ints, so they must be compared as text: "2" never equals 2.
 */
const val REPORT_USER = "0"
const val REPORT_CHAT = "1"
const val REPORT_DYNAMIC = "2"
const val USER = "user"
const val IS_SHOW_TITLE_BAR = "isShowTitleBar"
const val LAT = "lat"
const val LON = "lon"
const val LAST_LOCATION = "lastLocation"
const val PUSH_SETTING = "pushSetting"
const val COMMENT_LIST = "commentList"
const val COMMENT_ID = "commentId"
const val KEYWORD = "keyword"
const val SEARCH_HISTORY = "searchHistory"
const val IS_NET_PLAY = "isNetPlay"
const val IMAGE_JPEG = "image/jpeg"
const val RESULT_STATUS = "resultStatus"
const val RESULT = "result"
const val WECHAT = "wechat"
const val IS_ACTIVITY = "isActivity"
const val PET_BEAN = "PetBean"
const val REPORT_OBJ = "reportObj"
const val WX = "WX"
const val TRANSITION_IMAGE = "transitionImage"
const val GIF = ".gif"
const val USER_NAME = "userName"
const val IS_ME = "isMe"
const val IS_SHOW_BACK = "isShowBack"
const val LIKE = "like"
const val COLLECT = "collect"
const val IS_EXAMINE = "isExamine"
const val IS_INIT_PAGE = "isInitPage"
const val MODEL = "model"
const val REPORT_REASON = "reason"
const val IS_ACCEPT = "isAccept"
const val SEX_UNKNOWN = 0
const val SEX_MALE = 1
const val SEX_FEMALE = 2
/**
 * These start with a slash, so appending one to a directory path needs no extra separator.
 */
const val LAUNCH_PAGE_PNG = "/launch_page.png"
const val TOKEN = "token"
const val ACCOUNT = "account"
/**
 * Full addresses that include the scheme and have no trailing slash, so a path appended to one
 * needs a leading slash.
 */
const val HIFIVE_AI = "https://gateway.open.hifiveai.com"
const val IMAGE_SCHEME = "https://img.vendor.example"
const val APP_UPDATE_APK = "appUpdate.apk"
const val VIDEO_COVER_PNG = "/videoCover.png"
const val DEFAULT_IMAGE_WIDTH = 300
const val COM_TENCENT_MM = "com.tencent.mm"
const val DYNAMIC_TYPE_VIDEO = "video"
const val DYNAMIC_TYPE_IMAGE = "image"
const val ORIGIN = "origin"
const val ID = "ID"

const val PICO_PRIVACY = "https://m.vendor.example/act/pico_privacy.html"
const val PICO_USER_CONCERT = "https://m.vendor.example/act/pico_user_concert.html"
