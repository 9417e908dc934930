/*
 * Suspend request that fetches one page of invitation records from the user repository singleton.
 * The page and pageSize values are fixed at construction.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.InvitationRecordBean
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 邀约记录请求
 */
internal class InvitationRecordRequest(
    private val page: Int,
    private val pageSize: Int
) : suspend () -> ApiResponse<InvitationRecordBean> {
    
    override suspend fun invoke(): ApiResponse<InvitationRecordBean> {
        // The repository's ApiResponse is returned directly for launchFlow to process.
        return UserRepository.getInstance().getInvitationRecord(page, pageSize)
    }
}
