/*
 * Shared compile-time constants: text labels, activity request and result code pairs,
 * review-status codes, gender and sort keys, relative share and web page paths, and the message
 * keys passed between WebView pages and the app.
 */
package com.selrovio.picopino

const val IS_GET_RECOMMEND = "isGetRecommend"

const val FOLLOW = "关注"
const val FANS = "粉丝"
const val PLUS99 = "99+"


/**
 * Each request code is paired with a result code one higher, 1000 with 1001 and 2000 with 2001, so
 * the two flows stay distinct.
 */
const val REAL_NAME_AUTHENTICATION_REQUEST = 1000

const val REAL_NAME_AUTHENTICATION_RESULT = 1001

const val ADD_WITHDRAWAL_ACCOUNT_REQUEST = 2000

const val ADD_WITHDRAWAL_ACCOUNT_RESULT = 2001

const val EXAMINE_STATUS_ACCEPT = 1  //审核状态：审核通过

const val EXAMINE_STATUS_REFUSE = 2  //审核状态：审核失败


const val SEX_MALE = "sexMale"

const val SEX_FEMALE = "sexFemale"

const val HEAT = "heat"

const val CREATED_AT = "createdAt"

const val HTTP = "http"

const val PRIVATE_KEY = "<PRIVATE_KEY>"

const val SHARE_USER_PAGE_LINK = "/pages/otherUser?id="

const val SHARE_VIDEO_DYNAMIC_LINK = "/share/video?id="

const val SHARE_IMAGE_DYNAMIC_LINK = "/share/img?id="

/**
 * The single %s is the only format slot, so callers fill it with one argument through
 * String.format, while platform and origin stay fixed.
 */
const val INVITATION_POSTER_LINK = "/share/sendFriend?rmd=%s&platform=android&origin=pico"

//PicoPino邀请海报
const val POSTER_FILE_NAME = "sharePoster.png"

const val WALLET_HOME_PAGE = "/account/home"


const val RED_PACKET_PAGE = "/act/pico-red-packet.html"

//-------------------------------WebView与Android交互----------------------------------
const val WEB_KEY_FEEDBACK_HANDLER = "feedbackhandler"

const val WEB_KEY_PAGE_KEY_ACTIVITY_CENTER = "ActivityCenter"

const val WEB_KEY_PAGE_KEY_LOGIN = "login"

const val WEB_KEY_GOTO_PAGE = "gotoPage"

const val WEB_KEY_WITHDROWAL = "setAccountWithdrowal"

const val WEB_KEY_SHARE_FRAME = "shareFrame"

const val WEB_KEY_NAVIGATE_BACK = "navigateBack"
