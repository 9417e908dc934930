/*
 * Builds share and invitation links on ApiService.WEB_BASE_URL; getShareDynamicLink joins path and
 * id directly, so path must supply any separator.
 */
package com.selrovio.picopino

import com.selrovio.picopino.net.ApiService

object WebUrlUtils {

    fun getInvitationUrl(userId: String): String =
        ApiService.WEB_BASE_URL + String.format("/share/sendFriend?rmd=%s&platform=android&origin=pico", userId)

    fun getShareUserPageUrl(userId: Int?): String =
        ApiService.WEB_BASE_URL + "/pages/otherUser?id=$userId"

    fun getShareDynamicLink(path: String, dynamicId: Int) =
    ApiService.WEB_BASE_URL + path + dynamicId

}
