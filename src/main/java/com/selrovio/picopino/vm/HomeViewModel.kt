/*
 * Holds the home screen's shared state and wraps the dynamic and config repositories for it.
 * Selection and search methods write private MutableStateFlows that are exposed read-only. The
 * list getters are suspend pass-throughs that return the repository's ApiResponse to the caller.
 * getTopicList and checkRedPoint instead pass an onSuccess callback to launchFlow that writes
 * mHotTopicList or mIsShowRedPoint. likeDynamic starts its own coroutine and forwards the result
 * as a DynamicLikeEvent through the application-scoped EventBusCore.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.net.repository.CommonRepository
import com.selrovio.picopino.net.repository.DynamicRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Both repositories are created lazily, on the first request that needs them.
     */
    private val mDynamicRepository by lazy { DynamicRepository() }

    private val mConfigRepository by lazy { CommonRepository() }

    // 热门话题
    val mHotTopicList = MutableStateFlow<List<TopicItem>?>(emptyList())

    // 是否显示红点
    val mIsShowRedPoint = MutableStateFlow(false)

    // 推荐话题关联动态
    private val _recommendTopicState = MutableStateFlow("")
    val recommendRelatedTopic: StateFlow<String> = _recommendTopicState

    // 附近话题关联动态
    private val _nearbyTopicState = MutableStateFlow("")
    val nearbyRelatedTopic: StateFlow<String> = _nearbyTopicState

    // 搜索关键字
    private val _searchKeywordState = MutableStateFlow("")
    /**
     * It is typed as SharedFlow but backed by a StateFlow, so a new collector gets the current
     * keyword at once, and searching the same keyword again emits nothing.
     */
    val searchKeywordState: SharedFlow<String> = _searchKeywordState

    val refreshSuccessState = MutableStateFlow(true)

    fun selectedRecommendTopic(topic: String) {
        _recommendTopicState.value = topic
    }

    fun selectedNearbyTopic(topic: String) {
        _nearbyTopicState.value = topic
    }

    fun search(keyword: String) {
        _searchKeywordState.value = keyword
    }

    /**
     * 获取动态列表
     */
    suspend fun getSearchDynamicList(
        page: Int,
        pageSeize: Int = 10,
        keyword: String? = null,
        sortType: String? = "heat"
    ): ApiResponse<DynamicListBean> {
        // No topic is passed here, and sortType defaults to "heat" unless the caller overrides it.
        return mDynamicRepository.getDynamicList(
            keyword = keyword,
            page = page,
            pageSize = pageSeize,
            sortType = sortType
        )
    }

    suspend fun getRecommendList(topic: String? = null, page: Int, pageSeize: Int = 20): ApiResponse<DynamicListBean> {
        return mDynamicRepository.getDynamicList(topic = topic, page = page, pageSize = pageSeize)
    }

    /**
     * Page size is left at getRecommendList's default of 20, unlike the other lists, which use 10.
     */
    suspend fun getRecommendDynamicList(page: Int, topic: String?) = getRecommendList(topic, page)

    suspend fun getNearbyList(
        topic: String? = null, longitude: String?, latitude: String?, page: Int, pageSeize: Int = 10
    ): ApiResponse<DynamicListBean> {

        // Location goes through as nullable strings, and this method never converts or checks it.
        return mDynamicRepository.getDynamicList(
            topic = topic,
            longitude = longitude,
            latitude = latitude,
            page = page,
            pageSize = pageSeize,
        )
    }

    suspend fun getUserDynamicList(
        userId: String? = null, isAttention: Boolean = false, page: Int, pageSeize: Int = 10
    ): ApiResponse<DynamicListBean> {

        return mDynamicRepository.getUserDynamicList(
            userId = userId,
            isAttention =  isAttention,
            page = page,
            pageSize = pageSeize
        )
    }

    /**
     * It differs from getUserDynamicList only by omitting userId and defaulting isAttention to
     * true.
     */
    suspend fun getFollowUserDynamicList(
        isAttention : Boolean = true, page: Int, pageSeize: Int = 10
    ): ApiResponse<DynamicListBean> {

        return mDynamicRepository.getUserDynamicList(
            isAttention =  isAttention,
            page = page,
            pageSize = pageSeize
        )
    }

    /**
     * 获取用户点赞动态列表
     */
    suspend fun getUserLikeList(
        customerId: String? = null, page: Int, pageSeize: Int = 10
    ): ApiResponse<DynamicListBean> {

        // The type string picks the list kind: "like" here and "collect" in getUserCollectionList,
        // with the same paging.
        return mDynamicRepository.getUserOperationList(
            type = "like", customerId = customerId, page = page, pageSize = pageSeize
        )
    }

    suspend fun getUserCollectionList(
        customerId: String? = null, page: Int, pageSeize: Int = 10
    ): ApiResponse<DynamicListBean> {

        return mDynamicRepository.getUserOperationList(
            type = "collect", customerId = customerId, page = page, pageSize = pageSeize
        )
    }

    /**
     * 获取热门话题列表
     */
    suspend fun getTopicList() {
        launchFlow(request = {
            mDynamicRepository.getTopicTagList(1, 100)
        }) {
            // StateFlow drops values equal to the current one, so resetting to null lets a later
            // identical list emit again.
            onSuccess = {
                mHotTopicList.value = it?.items!!
                // 随后重置为 null
                mHotTopicList.value = null

            }
        }
    }

    /**
     * 检测红点
     */
    suspend fun checkRedPoint() {
        launchFlow(request = {
            mConfigRepository.checkRedPoint()
        }) {
            // Both a null result and false leave the red point hidden.
            onSuccess = { mIsShowRedPoint.value = it == true }
        }
    }

    /**
     * 请求是否有未审核通过的图片或视频
     */
    suspend fun getExamineRed() : ApiResponse<Boolean> = mDynamicRepository.getExamineRed()

    /**
     * Only the local flag is reset; no request is sent.
     */
    fun clearRedPoint() {
        mIsShowRedPoint.value = false
    }


    /**
     * 点赞动态
     */
    fun likeDynamic(dynamicId: String) {
        // Launched in viewModelScope, so callers need not suspend, and the request is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            launchFlow(request = {
                mDynamicRepository.likeDynamic(dynamicId)
            }) {
                // A null result is posted as not liked, keyed by the event class name, so any
                // subscriber to DynamicLikeEvent can update that dynamic's like state.
                onSuccess = { isLike ->
                    val event = DynamicLikeEvent(dynamicId, isLike ?: false)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(DynamicLikeEvent::class.java.name, event, 0L)
                }
            }
        }
    }
}
