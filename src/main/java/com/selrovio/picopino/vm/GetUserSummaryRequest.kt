/*
 * Fetches the user summary through the shared UserRepository instance, suspending until it
 * returns.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.net.repository.UserRepository

internal suspend fun getUserSummaryRequest() =
    UserRepository.getInstance().getUserSummary()
