/*
 * Serves the post screens by forwarding list, publish, edit, delete and message-center requests to
 * a lazily built DynamicRepository and returning its ApiResponse to the caller. Two calls instead
 * push their outcome into StateFlows. Publishing runs in two steps: checkPublish, reached through
 * the init and commitPublish wrappers, confirms that local files exist and that the text passes
 * the sensitive-word check, and only then does the caller go on to submit. The three commit and
 * update methods each join the chosen topic names into one comma-separated string before calling
 * the repository. The page counter is shared only by the two topic-tag methods.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.entity.ApiFailedResponse
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.entity.ApiSuccessResponse
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.commonlib.bean.VideoBean
import com.selrovio.commonlib.showToast
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicDetailsListBean
import com.selrovio.picopino.bean.DynamicStatusBean
import com.selrovio.picopino.bean.LikeMessageListBean
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.bean.SystemMessageListBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.bean.TopicTagBean
import com.selrovio.picopino.net.HttpError
import com.selrovio.picopino.net.repository.DynamicRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import java.io.File

class DynamicViewModel : BaseViewModel() {

    /**
     * Built on first use, so a view model that is never asked for data never creates the
     * repository.
     */
    private val dynamicRepository: DynamicRepository by lazy {
        DynamicRepository()
    }
    /**
     * Page cursor for topic tags only. Other list methods take their own page argument, which
     * shadows this field.
     */
    private var page = 1
    /**
     * Fixed request size for topic tags. getMyVideoDetailsList has a parameter of the same name
     * that shadows it.
     */
    private var pageSize = 100

    //ViewPager滑动状态监听
    val viewPagerScrollStateFlow = MutableStateFlow(0)
    /**
     * Emits true when a details lookup fails with HttpError.DYNAMIC_INVALID and is then set
     * straight back to null, so null is its resting value and true acts as a one-shot signal.
     */
    private val _pageStatusStateFlow = MutableStateFlow<Boolean?>(null)
    val pageStatusStateFlow: StateFlow<Boolean?> = _pageStatusStateFlow

    /**
     *查询视频详情 用于通知相关页面更新
     */
    private val _currentDynamicDetailsState = MutableStateFlow<DynamicDetailsBean?>(null)
    /**
     * Read-only view of the details flow. It holds fetched details only between the two
     * assignments in getDynamicDetails and otherwise stays null.
     */
    val currentDynamicDetailsState: StateFlow<DynamicDetailsBean?> = _currentDynamicDetailsState

    //预加载协程Job
    private val preLoadJobMap = mutableMapOf<String, Job>()
    private val maxPreloadCount = 4
    /**
     * searchPoiByKeyword sets this to an empty list when the keyword is null or empty.
     */
    val searchStatFlow: MutableStateFlow<List<LocationBean>> = MutableStateFlow(emptyList())

    //获取话题标签 首次加载
    suspend fun getTopicTagList(): ApiResponse<TopicTagBean> {
        // Resetting to 1 before the request makes each call restart the listing, so a following
        // loadTopicTagList asks for page 2.
        page = 1
        return dynamicRepository.getTopicTagList(page, pageSize)
    }

    //获取话题标签 加载下一页
    suspend fun loadTopicTagList(): ApiResponse<TopicTagBean> {
        // The counter is incremented before the request. If this runs before getTopicTagList, its
        // first request is for page 2, and a failed response still leaves the counter advanced.
        page++
        return dynamicRepository.getTopicTagList(page, pageSize)
    }

    suspend fun commitVideo(
        lon: Double?,
        lat: Double?,
        location: String?,
        title: String?,
        desc: String? = null,
        coverImageId: String?,
        relatedTopic: List<TopicItem> = emptyList(),
        videoBean: VideoBean,
        musicId: String? = null,
        musicName: String? = null
    ): ApiResponse<Int> {
        // Joins topic names with commas and then trims the trailing comma. For example, names "a"
        // and "b" build "a,b," and become "a,b", while an empty list leaves the builder empty and
        // yields "".
        val stringBuilder = StringBuilder()
        for (topicItem in relatedTopic) {
            stringBuilder.append(topicItem.name)
            stringBuilder.append(",")
        }
        // The emptiness check guards substring, since length - 1 would be -1 for an empty builder.
        val topicStr = if (stringBuilder.isEmpty()) "" else stringBuilder.substring(
            0,
            stringBuilder.length - 1
        )
        return dynamicRepository.commitVideoDynamic(
            videoBean,
            lon,
            lat,
            location,
            title,
            desc,
            coverImageId,
            topicStr,
            musicId,
            musicName,
        )
    }

    /**
     *图片动态提交
     */
    suspend fun commitImage(
        lon: Double?,
        lat: Double?,
        location: String?,
        title: String?,
        desc: String?,
        coverImageId: String?,
        relatedTopic: List<TopicItem> = emptyList(),
        imageList: List<ImageBean>
    ): ApiResponse<Int> {
        // Same comma join as in commitVideo, giving "" when there are no topics.
        val stringBuilder = StringBuilder()
        for (topicItem in relatedTopic) {
            stringBuilder.append(topicItem.name)
            stringBuilder.append(",")
        }
        val topicStr = if (stringBuilder.isEmpty()) "" else stringBuilder.substring(
            0,
            stringBuilder.length - 1
        )
        return dynamicRepository.commitImageDynamic(
            imageList,
            lon,
            lat,
            location,
            title,
            desc,
            coverImageId,
            topicStr,
        )
    }

    /**
     * 更新草稿动态信息
     */
    suspend fun updateDynamic(
        id: Int,
        title: String,
        description: String?,
        longitude: Double?,
        latitude: Double?,
        location: String?,
        relatedTopic: List<TopicItem>
    ): ApiResponse<Any> {
        // Same comma join as in commitVideo. editDynamic reaches this with the bean's
        // relatedTopicList.
        val stringBuilder = StringBuilder()
        for (topicItem in relatedTopic) {
            stringBuilder.append(topicItem.name)
            stringBuilder.append(",")
        }
        val topicStr = if (stringBuilder.isEmpty()) "" else stringBuilder.substring(
            0,
            stringBuilder.length - 1
        )
        return dynamicRepository.updateDynamic(
            id, title, description, longitude, latitude, location, topicStr
        )
    }

    /**
     * 根据关键字搜索位置信息
     */
    private fun searchPoiByKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            searchStatFlow.value = emptyList()
            return
        }
    }

    /**
     * 绑定搜索框文字输入
     */
    fun bindInputTextFlow(searchFlow: MutableStateFlow<String>) {
        // Each call starts a new collector in viewModelScope, so binding the same input twice
        // handles every keyword twice. All collectors end when the view model is cleared.
        viewModelScope.launch {
            // sample(300L) passes on only the latest text seen in each 300 ms window, so fast
            // typing triggers at most one search per window.
            searchFlow.sample(300L).collect {
                searchPoiByKeyword(it)
            }
        }
    }

    /**
     * Returns nothing to the caller. The outcome reaches the UI only through
     * currentDynamicDetailsState on success or through pageStatusStateFlow for an invalid dynamic.
     */
    fun getDynamicDetails(id: Int) {
        viewModelScope.launch {
            launchFlow({ dynamicRepository.getDynamicDetails(id) }) {
                // Setting the value and then null in the same callback leaves the flow at null
                // afterwards, so a collector that subscribes later never receives stale details.
                this.setOnSuccess {
                    _currentDynamicDetailsState.value = it
                    //查询完毕后重置状态防止触发其他页面重复通知
                    _currentDynamicDetailsState.value = null
                }
                // Only the DYNAMIC_INVALID code is handled. Any other failure code leaves both
                // flows untouched.
                this.setOnFailed { code, _ ->
                    if (code == HttpError.DYNAMIC_INVALID.code) {
                        _pageStatusStateFlow.value = true
                        //重置状态
                        _pageStatusStateFlow.value = null
                    }
                }
            }
        }
    }

    //获取推荐视频列表
    suspend fun getRecommendVideoDetailList(
        id: Int? = null,
        page: Int,
        relatedTopic: String? = null,
        keyword: String? = null
    ): ApiResponse<DynamicDetailsListBean> {
        // Pass-through call in which the caller owns the page number, unlike the topic-tag
        // methods.
        return dynamicRepository.getRecommendVideoDetailList(
            id,
            page,
            relatedTopic = relatedTopic,
            keyword = keyword
        )
    }

    //获取用户喜欢的视频详情列表
    suspend fun getUserLikeVideoDetailsLIst(
        page: Int,
        customerId: String?,
        id: Int?
    ): ApiResponse<DynamicDetailsListBean> {
        // The "like" and "collect" lists use the same repository call and differ only in the type
        // string.
        return dynamicRepository.getUserLikeOrCollectVideoDetailsLIst(
            id, page, customerId = customerId, type = "like"
        )
    }

    //获取用户收藏的视频详情列表
    suspend fun getUserCollectVideoDetailsLIst(
        page: Int,
        customerId: String?,
        id: Int?
    ): ApiResponse<DynamicDetailsListBean> {
        // Differs from the "like" call above only in its type string.
        return dynamicRepository.getUserLikeOrCollectVideoDetailsLIst(
            id, page, customerId = customerId, type = "collect"
        )
    }

    /**
     * @param customerId 查看对应的用户id
     * @param id 用于记录是否点赞之类的用户自身状态
     */
    suspend fun getMyVideoDetailsList(
        page: Int,
        pageSize: Int = 5,
        customerId: String?,
        id: Int?
    ): ApiResponse<DynamicDetailsListBean> {
        // isAttention "0" asks for customerId's works; the "1" call below asks for followed users' posts.
        return dynamicRepository.getCustomerVideoDetailsList(
            page,
            pageSize,
            customerId = customerId,
            isAttention = "0",
            id = id
        )
    }

    /**
     * Passes no customerId, leaving that argument to the repository's default, and asks with
     * isAttention "1".
     */
    suspend fun getMyPushVideoDetailsList(
        page: Int,
        pageSize: Int = 5,
        id: Int?
    ): ApiResponse<DynamicDetailsListBean> {
        return dynamicRepository.getCustomerVideoDetailsList(
            page,
            pageSize,
            isAttention = "1",
            id = id
        )
    }

    //附近视频
    suspend fun getNearbyVideoDetailList(
        id: Int?,
        page: Int,
        relatedTopic: String?,
        lat: String?,
        lon: String?
    ): ApiResponse<DynamicDetailsListBean> {
        // Unlike commitVideo, the coordinates arrive here as strings and are handed on unchanged,
        // matched to the repository by name.
        return dynamicRepository.getNearbyVideoDetailList(
            id,
            page,
            relatedTopic = relatedTopic,
            longitude = lon,
            latitude = lat
        )
    }

    //分享计数
    suspend fun shareDynamicOperation(dynamicId: Int): ApiResponse<Any> {
        return dynamicRepository.shareDynamicOperation(dynamicId)
    }

    fun preLoadVideo(url: String) {
    }

    /**
     * Does nothing when url has no job. Otherwise it cancels that job and drops its map entry.
     */
    fun cancelPreLoadVideo(url: String) {
        if (preLoadJobMap.containsKey(url)) {
            LogUtils.d("\u53d6\u6d88\u9884\u8f7d:$url")
            preLoadJobMap[url]?.cancel()
            preLoadJobMap.remove(url)
        }
    }

    suspend fun getExamine(page: Int, pageSize: Int = 10): ApiResponse<DynamicStatusBean> {
        return dynamicRepository.getExamine(page, pageSize)
    }

    suspend fun getCollectAndLikeList(page: Int, pageSize: Int = 10): ApiResponse<LikeMessageListBean> {
        return dynamicRepository.getCollectAndLikeList(page, pageSize)
    }

    suspend fun getMessageCenterCommentList(page: Int, pageSize: Int = 10): ApiResponse<LikeMessageListBean> {
        return dynamicRepository.getMessageCenterCommentList(page, pageSize)
    }

    suspend fun getAttentionList(page: Int, pageSize: Int = 10): ApiResponse<LikeMessageListBean> {
        return dynamicRepository.getAttentionList(page, pageSize)
    }

    suspend fun getSystemList(page: Int, pageSize: Int = 10): ApiResponse<SystemMessageListBean> {
        return dynamicRepository.getSystemList(page, pageSize)
    }

    /**
     * 删除动态
     */
    suspend fun deleteDynamic(id: Int): ApiResponse<Any> {
        // The repository takes the id as a string, so the Int is converted here.
        return dynamicRepository.deleteDynamic(id.toString())
    }

    /**
     * 敏感词检测 文本 标题都需要过
     */
    suspend fun checkSensitive(title: String, content: String? = null): ApiResponse<Boolean> {
        // content may be null, as for posts without a description.
        return dynamicRepository.checkSensitive(title, content)
    }

    /**
     * 发布图片前的校验：图片文件都在，标题和描述不含敏感词，成功后页面才发出上传数据
     */
    suspend fun initImagePublishRequest(mediaList: List<MediaBean>, title: String, desc: String?) =
        checkPublish(mediaList.map { it.path }, title, desc)

    /**
     * 发布视频前的校验：合成的视频和封面都在，标题和描述不含敏感词（宽高在上传时从封面读取）
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun initVideoPublishRequest(
        width: Int, height: Int, coverPath: String, videoPath: String, title: String, desc: String?
    ) = checkPublish(listOf(coverPath, videoPath), title, desc)

    //编辑动态：提交前的敏感词校验，通过后页面调用 editDynamic
    suspend fun commitImagePublish(bean: DynamicDetailsBean) = checkPublish(emptyList(), bean.title, bean.description)

    /**
     * With an empty path list the file check cannot fail, so editing runs only the sensitive-word
     * check on title and description.
     */
    suspend fun commitVideoPublish(bean: DynamicDetailsBean) = checkPublish(emptyList(), bean.title, bean.description)

    /**
     * 保存编辑后的动态，成功后发出 DynamicDetailsBean 事件让详情页刷新
     */
    suspend fun editDynamic(bean: DynamicDetailsBean): ApiResponse<Any> {
        // Coordinates are passed as null, so only the text location, title, description and topics
        // are sent.
        val result = updateDynamic(bean.id, bean.title, bean.description, null, null, bean.location, bean.relatedTopicList)
        // The toast and the event happen only on success. A failed result is returned unchanged
        // for the caller to handle.
        if (result is ApiSuccessResponse) {
            showToast(MyApp.mInstance.getString(R.string.update_successfully))
            // Posts the edited bean under the DynamicDetailsBean class name as its key, so
            // subscribers to that key receive the new contents.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(DynamicDetailsBean::class.java.name, bean, 0L)
        }
        return result
    }

    /**
     * 文件缺失或含敏感词时提示并以失败返回（调用方的 onSuccess 不会执行），通过时返回标题
     */
    private suspend fun checkPublish(paths: List<String>, title: String, desc: String?): ApiResponse<String> {
        // A single missing file fails the whole request before any network call. An empty list
        // never fails this check.
        if (paths.any { !File(it).exists() }) {
            showToast(MyApp.mInstance.getString(R.string.upload_failed))
            return ApiFailedResponse(null, null)
        }
        val result = checkSensitive(title, desc)
        // Network or server errors keep their code and message, which separates them from the
        // local failures below that carry nulls.
        if (result !is ApiSuccessResponse) return ApiFailedResponse(result.errorCode, result.errorMsg)
        // data equal to true means the text passed. False or null falls through to the
        // sensitive-word toast and a failed result.
        if (result.data == true) return ApiSuccessResponse(title)
        showToast("标题或描述含有敏感词，请修改后再发布")
        return ApiFailedResponse(null, null)
    }

    /**
     * 定位评论 [pageSize]为请求数量
     */
    suspend fun locationComment(commentId: Int, pageSize: Int = 10): ApiResponse<CommentListBean> {
        return dynamicRepository.locationComment(commentId, pageSize)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every job still held in preLoadJobMap when the view model is cleared.
        preLoadJobMap.forEach { it.value.cancel() }
    }


}
