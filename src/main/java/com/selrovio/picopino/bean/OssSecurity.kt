/*
 * Holds an access key id and secret, security token, expiration and status code, all as strings.
 */
package com.selrovio.picopino.bean

data class OssSecurity(
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val Expiration: String,
    val SecurityToken: String,
    val StatusCode: String
)
