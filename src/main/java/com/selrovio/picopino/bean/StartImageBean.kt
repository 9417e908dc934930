/*
 * Holds an image string and a status string, both read-only.
 */
package com.selrovio.picopino.bean

data class StartImageBean(
    val image: String,
    val status: String
)
