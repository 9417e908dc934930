/*
 * Holds object storage upload settings as strings: access key id, endpoint, policy and signature.
 */
package com.selrovio.picopino.bean

data class OssConfig(
    val accessKeyId: String,
    val endpoint: String,
    val policy: String,
    val signature: String
)
