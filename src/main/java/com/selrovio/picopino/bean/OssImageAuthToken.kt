/*
 * Holds image upload credentials: file and image URLs, image and request ids, upload address and
 * auth.
 */
package com.selrovio.picopino.bean

data class OssImageAuthToken(
    val fileURL: String,
    val imageId: String,
    val imageURL: String,
    val requestId: String,
    val uploadAddress: String,
    val uploadAuth: String
)
