/*
 * Fetches the user's withdrawal account list through the shared UserRepository instance.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.net.repository.UserRepository

internal suspend fun getWithdrawalAccountListRequest() =
    UserRepository.getInstance().getWithdrawalAccountList()
