/*
 * Builds request parameters for feed posts, topics, comments, likes and collections,
 * message-centre lists and red packets, and sends each request through one ApiService. Every
 * public method is a suspend function that puts its arguments into a map, or passes them straight
 * through. It then hands the service call as a lambda to executeHttp, inherited from
 * BaseRepository, and returns its ApiResponse. The service is resolved once, on first use, through
 * the lazy mService field, so the class keeps no other state and calls may come in any order.
 */
package com.selrovio.picopino.net.repository

import com.talsavio.network.entity.ApiResponse
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.VideoBean
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicDetailsListBean
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.bean.DynamicStatusBean
import com.selrovio.picopino.bean.LikeMessageListBean
import com.selrovio.picopino.bean.ReceiveRedPacketBean
import com.selrovio.picopino.bean.RedPacketBean
import com.selrovio.picopino.bean.SystemMessageListBean
import com.selrovio.picopino.bean.TopicTagBean
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.net.RetrofitClient

class DynamicRepository : BaseRepository() {

    companion object {
        private const val TAG = "UserRepository"
    }

    /**
     * Read from RetrofitClient on the first request rather than when the repository is built;
     * every method below uses this one instance.
     */
    private val mService: ApiService by lazy { RetrofitClient.service }

    suspend fun getTopicTagList(page: Int, pageSize: Int): ApiResponse<TopicTagBean> {
        return executeHttp { mService.getTopicTagList(page, pageSize) }
    }

    suspend fun getDynamicList(
        topic: String? = null,
        longitude: String? = null,
        latitude: String? = null,
        keyword: String? = null,
        sortType: String? = null,
        page: Int,
        pageSize: Int
    ): ApiResponse<DynamicListBean> {
        // Only page and pageSize are always sent; each optional filter is added only when it is
        // neither null nor empty, so an empty keyword "" sends the same request as a null one. The
        // topic argument travels under the key "relatedTopic".
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        if (!keyword.isNullOrEmpty()) map["keyword"] = keyword
        if (!sortType.isNullOrEmpty()) map["sortType"] = sortType
        if (!topic.isNullOrEmpty()) map["relatedTopic"] = topic
        if (!longitude.isNullOrEmpty()) map["longitude"] = longitude
        if (!latitude.isNullOrEmpty()) map["latitude"] = latitude
        return executeHttp { mService.getDynamicList(map) }
    }

    suspend fun getUserDynamicList(
        userId: String? = null,
        isAttention: Boolean?,
        page: Int,
        pageSize: Int
    ): ApiResponse<DynamicListBean> {
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        if (!userId.isNullOrEmpty()) map["customerId"] = userId
        // A null isAttention is treated as false, so the server always gets the flag as a string:
        // true gives "1", false or null gives "0".
        map["isAttention"] = if (isAttention ?: false) "1" else "0"
        return executeHttp { mService.getUserDynamicList(map) }
    }

    suspend fun getUserOperationList(
        type: String,
        customerId: String?,
        page: Int,
        pageSize: Int
    ): ApiResponse<DynamicListBean> {
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = type
        // The type key is always sent, while customerId is left out when it is null or empty.
        if (!customerId.isNullOrEmpty()) map["customerId"] = customerId
        return executeHttp { mService.getUserOperationList(map) }
    }

    suspend fun getDynamicDetails(id: Int): ApiResponse<DynamicDetailsBean> {
        return executeHttp {
            mService.getDynamicDetails(id)
        }
    }

    suspend fun getRecommendVideoDetailList(
        currentId: Int?,
        page: Int,
        pageSize: Int = 5,
        relatedTopic: String? = null,
        keyword: String? = null
    ): ApiResponse<DynamicDetailsListBean> {
        // The id of the item being shown, when known, goes under "id" next to the paging keys.
        // pageSize defaults to 5, so a call with only currentId = 42 and page = 1 sends {page=1,
        // pageSize=5, id=42}.
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        if (!relatedTopic.isNullOrEmpty()) map["relatedTopic"] = relatedTopic
        if (!keyword.isNullOrEmpty()) map["keyword"] = keyword
        if (currentId != null) map["id"] = currentId
        return executeHttp { mService.getVideoDynamicDetailsList(map) }
    }

    suspend fun getUserLikeOrCollectVideoDetailsLIst(
        id: Int?,
        page: Int,
        pageSize: Int = 5,
        customerId: String?,
        type: String?
    ): ApiResponse<DynamicDetailsListBean> {
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        // Unlike the guarded filters elsewhere, customerId and type are put into the map even when
        // null, so these keys are always present.
        map["customerId"] = customerId
        map["type"] = type
        if (id != null) map["id"] = id
        return executeHttp { mService.getUserLikeOrCollectDynamicList(map) }
    }

    suspend fun getCustomerVideoDetailsList(
        page: Int,
        pageSize: Int = 5,
        customerId: String? = null,
        isAttention: String?,
        id: Int?
    ): ApiResponse<DynamicDetailsListBean> {
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        // isAttention is stored as given, including null, while id and customerId are added only
        // when set.
        map["isAttention"] = isAttention
        if (id != null) map["id"] = id
        if (!customerId.isNullOrEmpty()) map["customerId"] = customerId
        return executeHttp { mService.getCustomerVideoDetailsList(map) }
    }

    suspend fun getNearbyVideoDetailList(
        currentId: Int?,
        page: Int,
        pageSize: Int = 5,
        relatedTopic: String? = null,
        longitude: String? = null,
        latitude: String? = null,
        keyword: String? = null
    ): ApiResponse<DynamicDetailsListBean> {
        // Uses the same service endpoint as getRecommendVideoDetailList; the only difference is
        // that longitude and latitude strings can be added to the filter map.
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        if (currentId != null) map["id"] = currentId
        if (!relatedTopic.isNullOrEmpty()) map["relatedTopic"] = relatedTopic
        if (!longitude.isNullOrEmpty()) map["longitude"] = longitude
        if (!latitude.isNullOrEmpty()) map["latitude"] = latitude
        if (!keyword.isNullOrEmpty()) map["keyword"] = keyword
        return executeHttp {
            mService.getVideoDynamicDetailsList(map)
        }
    }

    suspend fun commitVideoDynamic(
        video: VideoBean,
        longitude: Double?,
        latitude: Double?,
        location: String?,
        title: String?,
        description: String?,
        coverImageId: String?,
        relatedTopic: String?,
        musicId: String? = null,
        musicName: String? = null
    ): ApiResponse<Int> {
        // Starts from the shared title and coverImageId map, then marks the post as a video and
        // attaches the VideoBean itself. Music fields are video-only and are sent only when
        // non-empty.
        val dynamicMap = getDynamicMap(title, coverImageId)
        dynamicMap["type"] = "video"
        dynamicMap["video"] = video
        if (!location.isNullOrEmpty()) dynamicMap["location"] = location
        if (!relatedTopic.isNullOrEmpty()) dynamicMap["relatedTopic"] = relatedTopic
        if (!description.isNullOrEmpty()) dynamicMap["description"] = description
        if (!musicId.isNullOrEmpty()) dynamicMap["musicId"] = musicId
        if (!musicName.isNullOrEmpty()) dynamicMap["musicName"] = musicName
        // Coordinates are checked for null only, so a real position of 0.0 is still sent.
        if (longitude != null) dynamicMap["longitude"] = longitude
        if (latitude != null) dynamicMap["latitude"] = latitude
        return executeHttp {
            mService.commitDynamic(dynamicMap)
        }
    }

    suspend fun commitImageDynamic(
        imageList: List<ImageBean>,
        longitude: Double?,
        latitude: Double?,
        location: String?,
        title: String?,
        description: String?,
        coverImageId: String?,
        relatedTopic: String?
    ): ApiResponse<Int> {
        // Same base map as the video path, but type is "image" and the whole ImageBean list goes
        // under a single "image" key. No music fields apply here.
        val dynamicMap = getDynamicMap(title, coverImageId)
        dynamicMap["type"] = "image"
        dynamicMap["image"] = imageList

        if (!location.isNullOrEmpty()) dynamicMap["location"] = location
        if (!relatedTopic.isNullOrEmpty()) dynamicMap["relatedTopic"] = relatedTopic
        if (!description.isNullOrEmpty()) dynamicMap["description"] = description
        if (longitude != null) dynamicMap["longitude"] = longitude
        if (latitude != null) dynamicMap["latitude"] = latitude
        return executeHttp {
            mService.commitDynamic(dynamicMap)
        }
    }

    suspend fun updateDynamic(
        id: Int,
        title: String,
        description: String? = null,
        longitude: Double? = null,
        latitude: Double? = null,
        location: String? = null,
        relatedTopic: String? = null,
    ): ApiResponse<Any> {
        // Builds its own map instead of using getDynamicMap, so an update sends id and title but
        // never type, coverImageId or media. title is non-null and always present.
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["title"] = title
        if (!location.isNullOrEmpty()) map["location"] = location
        if (!relatedTopic.isNullOrEmpty()) map["relatedTopic"] = relatedTopic
        if (!description.isNullOrEmpty()) map["description"] = description
        if (longitude != null) map["longitude"] = longitude
        if (latitude != null) map["latitude"] = latitude
        return executeHttp {
            mService.updateDynamic(map)
        }
    }

    /**
     * Shared starting map for both commit paths. It is mutable so callers can add type, media and
     * optional fields. Both seeded values may be null and are kept as they are.
     */
    private fun getDynamicMap(
        title: String?,
        coverImageId: String?
    ): MutableMap<String, Any?> {
        return mutableMapOf(
            "title" to title,
            "coverImageId" to coverImageId
        )
    }

    suspend fun checkSensitive(title: String, content: String?): ApiResponse<Boolean> {
        // The map type is inferred from the String pair as a map of strings to strings, so only
        // string values can be added. The description is sent only when there is content.
        val map = mutableMapOf("title" to title)
        if (!content.isNullOrEmpty()) map["description"] = content
        return executeHttp {
            mService.checkSensitive(map)
        }
    }

    suspend fun getCommentList(
        dynamicId: String,
        parentId: String,
        page: Int,
        pageSize: Int
    ): ApiResponse<CommentListBean> {
        // All four values are passed straight to the service with no defaults or filtering.
        return executeHttp {
            mService.getCommentList(dynamicId, parentId, page, pageSize)
        }
    }

    suspend fun sendComment(
        parentId: String,
        reviewerId: String?,
        dynamicId: String,
        text: String,
        commentLevel: Int,
    ): ApiResponse<CommentBean> {
        // The post id is sent as "customerVideoId" and the text as "comment". An empty parentId is
        // left out of the map, and a reviewer id goes under "beReviewerId" only when present.
        val map = mutableMapOf<String, Any?>()
        map["customerVideoId"] = dynamicId
        map["comment"] = text
        map["commentLevel"] = commentLevel
        if (parentId.isNotEmpty()) map["parentId"] = parentId
        if (!reviewerId.isNullOrEmpty()) map["beReviewerId"] = reviewerId
        return executeHttp { mService.sendComment(map) }
    }

    suspend fun likeComment(commentId: String): ApiResponse<Boolean> {
        return executeHttp { mService.likeComment(commentId) }
    }

    suspend fun deleteComment(commentId: String): ApiResponse<Any> {
        return executeHttp { mService.deleteComment(commentId) }
    }

    suspend fun likeDynamic(dynamicId: String): ApiResponse<Boolean> {
        return executeHttp {
            // Like and collect use the same operation endpoint and differ only in the type value,
            // "like" here and "collect" below. The map is built inside the lambda handed to
            // executeHttp.
            val map = mapOf("customerVideoId" to dynamicId, "type" to "like")
            mService.operation(map)
        }
    }

    suspend fun collectionDynamic(dynamicId: String): ApiResponse<Boolean> {
        return executeHttp {
            val map = mapOf("customerVideoId" to dynamicId, "type" to "collect")
            mService.operation(map)
        }
    }

    suspend fun shareDynamicOperation(dynamicId: Int): ApiResponse<Any> {
        return executeHttp {
            mService.shareOperation(dynamicId)
        }
    }

    suspend fun getExamine(
        page: Int, pageSize: Int
    ): ApiResponse<DynamicStatusBean> {
        // The message-centre list calls below share this form: a read-only map holding just page
        // and pageSize, passed to the matching service method.
        val map = mapOf(
            "page" to page, "pageSize" to pageSize
        )
        return executeHttp { mService.getExamine(map) }
    }

    suspend fun getCollectAndLikeList(
        page: Int, pageSize: Int
    ): ApiResponse<LikeMessageListBean> {
        val map = mapOf(
            "page" to page, "pageSize" to pageSize
        )
        return executeHttp { mService.getCollectAndLikeList(map) }
    }

    suspend fun getMessageCenterCommentList(
        page: Int, pageSize: Int
    ): ApiResponse<LikeMessageListBean> {
        val map = mapOf(
            "page" to page, "pageSize" to pageSize
        )
        return executeHttp { mService.getMessageCenterCommentList(map) }
    }

    suspend fun getAttentionList(
        page: Int, pageSize: Int
    ): ApiResponse<LikeMessageListBean> {
        val map = mapOf(
            "page" to page, "pageSize" to pageSize
        )
        return executeHttp { mService.getAttentionList(map) }
    }

    suspend fun getSystemList(
        page: Int, pageSize: Int
    ): ApiResponse<SystemMessageListBean> {
        val map = mapOf(
            "page" to page, "pageSize" to pageSize
        )
        return executeHttp { mService.getSystemList(map) }
    }

    suspend fun deleteDynamic(id: String): ApiResponse<Any> {
        return executeHttp {
            mService.deleteDynamic(id)
        }
    }

    suspend fun getExamineRed(): ApiResponse<Boolean> {
        return executeHttp {
            mService.getExamineRed()
        }
    }

    /**
     * Sends the target comment id and a page size but no page number.
     */
    suspend fun locationComment(commentId: Int, pageSize: Int): ApiResponse<CommentListBean> {
        return executeHttp {
            mService.locationCommentMessage(commentId, pageSize)
        }
    }

    suspend fun getRedPacket(): ApiResponse<RedPacketBean> {
        return executeHttp {
            mService.getRedPacket()
        }
    }

    /**
     * Builds the claim request from three required integers. For example, duration = 30, isNowGet
     * = 1 and videoRedPacketId = 7 with no video id send only those three keys.
     */
    suspend fun receiveRedPacket(
        customerVideoId: Int?,
        duration: Int,
        isNowGet: Int,
        videoRedPacketId: Int
    ): ApiResponse<ReceiveRedPacketBean> {
        val map = mutableMapOf<String, Any?>(
            "duration" to duration,
            "isNowGet" to isNowGet,
            "videoRedPacketId" to videoRedPacketId
        )
        // The video id is optional and is added only when the claim is tied to a specific post.
        if (customerVideoId != null) map["customerVideoId"] = customerVideoId
        return executeHttp {
            mService.receiveRedPacket(map)
        }
    }
}
