/*
 * Pairs one page of UserProfileBean search results with its Pagination.
 */
package com.selrovio.picopino.bean

data class SearchUserBean(
    val items: List<UserProfileBean>,
    val pagination: Pagination
)
