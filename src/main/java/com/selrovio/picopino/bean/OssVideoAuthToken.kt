/*
 * Groups a video id with its upload address and upload auth string.
 */
package com.selrovio.picopino.bean

data class OssVideoAuthToken(val videoId : String
    , val uploadAddress : String
    , val uploadAuth : String)
