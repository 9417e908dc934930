/*
 * Holds a login result: customer id, expiry string, login type and token.
 */
package com.selrovio.picopino.bean

data class LoginBean (
    val customerId: Int,
    val expiresAt: String,
    val loginType: Int,
    val token: String
)
