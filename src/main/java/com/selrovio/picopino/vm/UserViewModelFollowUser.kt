/*
 * Sends a follow request for a user through launchFlow and, on success, posts a UserFollowEvent on
 * the application-scoped event bus so other observers can react.
 */
package com.selrovio.picopino.vm

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 关注/取关用户
 */
suspend fun UserViewModel.followUser(userId: Int, isFollow: Boolean) {
    launchFlow({
        // Only userId goes to the repository, and isFollow is not sent; it only labels the posted
        // event.
        UserRepository.getInstance().followUser(userId)
    }) {
        onSuccess = {
            val event = UserFollowEvent(userId, isFollow)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(UserFollowEvent::class.java.name, event, 0L)
        }
    }
}
