/*
 * Collects how long each item was watched, keeping one entry per id with the largest duration
 * seen, writes the whole set to MMKV after each change, and uploads it from a background
 * coroutine. Adding and snapshotting both lock on this instance, so a reading added during an
 * upload is not lost: after a successful send, only entries whose duration still equals the sent
 * value are dropped.
 */
package com.selrovio.picopino

import com.talsavio.network.entity.ApiSuccessResponse
import com.selrovio.commonlib.GsonUtils
import com.selrovio.picopino.bean.WatchAction
import com.selrovio.picopino.net.repository.CommonRepository
import com.selrovio.picopino.net.repository.DynamicRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserActionManager {

    enum class ActionType(val key: String) {
        WATCHER("Watch"),
    }

    private val repository: CommonRepository by lazy { CommonRepository() }
    private val dynamicRepository: DynamicRepository by lazy { DynamicRepository() }
    private val hotActionMap = mutableMapOf<ActionType, Any>()
    private val watchActionSet = mutableSetOf<WatchAction>()


    @Synchronized
    fun addImageWatcherAction(dynamicId: Int, count: Int): Int {
        var watchAction = watchActionSet.findLast { it.customerVideoId == dynamicId }
        if (watchAction == null) {
            watchAction = WatchAction(dynamicId, count)
            watchActionSet.add(watchAction)
        } else {
            // Keeps the larger value: stored 30 with count 20 stays 30, while count 45 raises it
            // to 45.
            watchAction.duration = maxOf(count, watchAction.duration)
        }

        MyApp.mmkv.putString(ActionType.WATCHER.key, GsonUtils.toJSON(watchActionSet))
        return watchAction.duration
    }

    fun pushWatchActionList() {
        if (watchActionSet.isNotEmpty()) {
            GlobalScope.launch {
                val (sentActions, sentDurations) = synchronized(this@UserActionManager) {
                    watchActionSet.toMutableSet() to watchActionSet.associate { it.customerVideoId to it.duration }
                }
                val apiResponse = repository.pushWatchActionList(sentActions)
                if (apiResponse is ApiSuccessResponse) {
                   synchronized(this@UserActionManager) {
                       // An entry raised from 30 to 45 after the snapshot no longer matches, so it
                       // stays for the next push.
                       watchActionSet.removeAll { sentDurations[it.customerVideoId] == it.duration }
                   }
                }
            }
        }
    }


    fun pushRedPacketDuration(duration: Int, isNowGet: Int, redPacketId: Int) {
        GlobalScope.launch {
            dynamicRepository.receiveRedPacket(null, duration, isNowGet, redPacketId)
        }
    }

}
