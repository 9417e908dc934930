/*
 * One page of InvitationRecordItem entries together with Pagination metadata.
 */
package com.selrovio.picopino.bean

data class InvitationRecordBean(
    val items: List<InvitationRecordItem>,
    val pagination: Pagination
)
