/*
 * One page of FansBean entries together with its Pagination metadata.
 */
package com.selrovio.picopino.bean

data class FansListBean(
    val items: List<FansBean>,
    val pagination: Pagination
)
