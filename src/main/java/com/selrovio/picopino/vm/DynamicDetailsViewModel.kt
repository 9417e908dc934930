/*
 * Backs a post-detail screen: it pages top-level comments and their replies, sends and deletes
 * comments, likes comments and posts, collects posts, and tracks how long the user has watched
 * toward a red packet. Each request runs through launchFlow inside viewModelScope, and only its
 * onSuccess branch is handled here. Comment results land in StateFlows, while like and collect
 * results go out as app-wide events through EventBusCore. The red-packet flow starts with
 * getRedPacket, which sets the baseline; addDynamicWatcherAction then raises watchedTime, and
 * receiveRedPacket with isNowGet 1 rebases the counters and fetches the next packet.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.CommentLikeEvent
import com.selrovio.commonlib.DynamicCollectEvent
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.showToast
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.UserActionManager
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.ReceiveRedPacketBean
import com.selrovio.picopino.bean.RedPacketBean
import com.selrovio.picopino.net.repository.DynamicRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DynamicDetailsViewModel : BaseViewModel() {

    private val repository by lazy { DynamicRepository() }
    /**
     * Records view durations per post; its running sum feeds addDynamicWatcherAction, and the push
     * methods below send what it has recorded.
     */
    private val mActionManager by lazy { UserActionManager() }

    //评论列表数据
    private val _commentListBeanState = MutableStateFlow<CommentListBean?>(null)
    val commentListBean = _commentListBeanState

    //发送评论刷新列表数据
    private val _sendCommentSuccessState = MutableStateFlow<CommentBean?>(null)
    val sendCommentSuccessState = _sendCommentSuccessState

    //删除成功后刷新列表数据
    private val deleteCommentSuccessState = MutableStateFlow<CommentBean?>(null)
    val deleteCommentSuccess = deleteCommentSuccessState

    //评论的回复列表数据
    private val _commentReplayListState = MutableStateFlow<CommentListBean?>(null)
    val commentReplayListState: StateFlow<CommentListBean?> = _commentReplayListState

    //红包数据
    private val _redPacketState = MutableStateFlow<RedPacketBean?>(null)
    val redPacketState: StateFlow<RedPacketBean?> = _redPacketState

    //观看时长数据
    private val _watchedTime = MutableStateFlow(0)
    val watchedTime: StateFlow<Int> = _watchedTime

    //领取红包数据
    private val _redPacketPopState = MutableStateFlow<ReceiveRedPacketBean?>(null)
    val redPacketPopState: StateFlow<ReceiveRedPacketBean?> = _redPacketPopState

    /**
     * Parent id "0" selects top-level comments, with 10 per page.
     */
    suspend fun getCommentList(page: Int, dynamicId: String) =
        repository.getCommentList(dynamicId, "0", page, 10)

    /**
     * 加载一页一级评论，结果交给 commentListBean
     */
    fun getDynamicComment(dynamicId: String, page: Int) {
        viewModelScope.launch {
            launchFlow({ getCommentList(page, dynamicId) }) {
                onSuccess = {
                    _commentListBeanState.value = it
                    // 重置，刷新得到相同的一页时也会再次通知
                    _commentListBeanState.value = null
                }
            }
        }
    }

    fun getCommentReplayList(page: Int, dynamicId: String, commentId: String) {
        viewModelScope.launch {
            launchFlow({
                // Replies use the comment id as parent and come 3 per page.
                repository.getCommentList(dynamicId, commentId, page, 3)
            }) {
                onSuccess = {
                    _commentReplayListState.value = it
                    _commentReplayListState.value = null
                }
            }
        }
    }

    fun sendComment(dynamicId: String, text: String) {
        viewModelScope.launch {
            launchFlow({
                // Parent "0", no reviewer and level 0 mark a top-level comment; sendReplay writes
                // to the same flow, so the list refreshes after either one.
                repository.sendComment("0", null, dynamicId, text, 0)
            }) {
                onSuccess = {
                    showToast(MyApp.mInstance.getString(R.string.comment_is_sent))
                    _sendCommentSuccessState.value = it
                    _sendCommentSuccessState.value = null
                }
            }
        }
    }

    fun sendReplay(dynamicId: String, parentId: String, reviewerId: String, text: String, commentLevel: Int) {
        viewModelScope.launch {
            launchFlow({
                repository.sendComment(parentId, reviewerId, dynamicId, text, commentLevel)
            }) {
                onSuccess = {
                    showToast(MyApp.mInstance.getString(R.string.reply_is_sent))
                    _sendCommentSuccessState.value = it
                    _sendCommentSuccessState.value = null
                }
            }
        }
    }

    fun likeComment(commentId: String) {
        viewModelScope.launch {
            launchFlow({
                repository.likeComment(commentId)
            }) {
                onSuccess = {
                    val event = CommentLikeEvent(commentId, it ?: false)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(CommentLikeEvent::class.java.name, event, 0L)
                }
            }
        }
    }

    fun deleteComment(commentBean: CommentBean) {
        viewModelScope.launch {
            launchFlow({
                repository.deleteComment(commentBean.id.toString())
            }) {
                onSuccess = {
                    showToast(MyApp.mInstance.getString(R.string.delete_successfully))
                    deleteCommentSuccessState.value = commentBean
                    deleteCommentSuccessState.value = null
                }
            }
        }
    }

    fun likeDynamic(dynamicId: String) {
        viewModelScope.launch {
            launchFlow({
                repository.likeDynamic(dynamicId)
            }) {
                onSuccess = {
                    val event = DynamicLikeEvent(dynamicId, it ?: false)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(DynamicLikeEvent::class.java.name, event, 0L)
                }
            }
        }
    }

    fun collectionDynamic(dynamicId: String) {
        viewModelScope.launch {
            launchFlow({
                repository.collectionDynamic(dynamicId)
            }) {
                onSuccess = {
                    if (it == true) {
                        showToast(MyApp.mInstance.getString(R.string.collect_successfully))
                    }
                    val event = DynamicCollectEvent(dynamicId, it ?: false)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(DynamicCollectEvent::class.java.name, event, 0L)
                }
            }
        }
    }

    fun getRedPacket() {
        viewModelScope.launch {
            launchFlow({
                repository.getRedPacket()
            }) {
                onSuccess = {
                    _watchedTime.value = 0
                    if (it != null) {
                        currentTime = it.watchedTime.toInt()
                    }
                    _redPacketState.value = it
                }
            }
        }
    }

    fun receiveRedPacket(customerVideoId: Int? = null, isNowGet: Int, duration: Int) {
        viewModelScope.launch {
            launchFlow({
                // Needs a non-null packet already stored by getRedPacket, because the id is
                // force-unwrapped.
                repository.receiveRedPacket(customerVideoId, duration, isNowGet, redPacketState.value?.videoRedPacketId!!)
            }) {
                onSuccess = {
                    if (isNowGet == 1) {
                        // Cancels time that is already counted locally: with currentTime 30 and
                        // map sum 50, watchedTime is 80, and receiving 80 makes history
                        // 0+80-30=50. After the refetch sets currentTime to, say, 0, the same map
                        // sum gives 0+50-50=0.
                        historyWatchDuration += duration
                        historyWatchDuration -= currentTime
                        _redPacketPopState.value = it
                        _redPacketPopState.value = null
                        // Fetches the next packet, which resets watchedTime and the currentTime
                        // baseline.
                        getRedPacket()
                    }
                }
            }
        }
    }

    /**
     * Server-reported watched time from the latest packet.
     */
    private var currentTime = 0
    /**
     * Local watch time already spent on received packets, subtracted from later totals.
     */
    internal var historyWatchDuration = 0

    /**
     * Capped watch total per post id; each entry is replaced, not added to, because the manager
     * returns a running sum.
     */
    private var watchDurationMap = mutableMapOf<Int, Int>()

    fun addDynamicWatcherAction(dynamicId: Int, count: Int) {
        try {
            val sum = mActionManager.addImageWatcherAction(dynamicId, count)
            // With no packet loaded, the manager still records the view but no progress is
            // computed.
            redPacketState.value?.let { redPacketBean ->
                if (watchedTime.value >= redPacketBean.watchTotalTime) {
                    return
                }
                // Caps each post at the target: with watchTotalTime 60 and sum 75, the entry
                // stores 60.
                watchDurationMap[dynamicId] = if (sum >= redPacketBean.watchTotalTime) redPacketBean.watchTotalTime else sum
                val cappedWatchSum = watchDurationMap.values.sum()
                // Example: currentTime 10, capped sums 40 and 20, history 15 gives 10+60-15=55.
                _watchedTime.value = currentTime + cappedWatchSum - historyWatchDuration
            }
        } catch (e: Exception) {
            // Any failure is only logged, and watchedTime keeps its previous value.
            LogUtils.d("addDynamicWatcherAction====", "计时错误")
        }
    }

    fun pushActionList() {
        // Delegates sending of the recorded watch actions to the manager.
        mActionManager.pushWatchActionList()
    }

    fun pushRedPacketDuration(duration: Int, isNowGet: Int, redPacketId: Int) {
        mActionManager.pushRedPacketDuration(duration, isNowGet, redPacketId)
    }

}
