/*
 * Sends the block toggle for the shown customer; throws if customerId is null or not numeric.
 */
package com.selrovio.picopino.ui.fragment

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.vm.UserViewModel

private suspend fun UserProfileFragment.blockCustomer(): ApiResponse<Any> {
    return UserViewModel.Companion.getInstance().blockOrNot(customerId!!.toInt())
}
