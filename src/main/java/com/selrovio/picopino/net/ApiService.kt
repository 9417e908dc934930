package com.selrovio.picopino.net

import com.selrovio.picopino.bean.ActivityItem
import com.selrovio.picopino.bean.AuthenticationDataBean
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.BlacklistBean
import com.selrovio.picopino.bean.CenterMessageNumBean
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DefaultConfig
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicDetailsListBean
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.bean.DynamicStatusBean
import com.selrovio.picopino.bean.FaceVerifyBean
import com.selrovio.picopino.bean.FansListBean
import com.selrovio.picopino.bean.HistoryActivityItem
import com.selrovio.picopino.bean.InvitationBean
import com.selrovio.picopino.bean.InvitationRecordBean
import com.selrovio.picopino.bean.LikeMessageListBean
import com.selrovio.picopino.bean.LoginBean
import com.selrovio.picopino.bean.OssConfig
import com.selrovio.picopino.bean.OssImageAuthToken
import com.selrovio.picopino.bean.OssSecurity
import com.selrovio.picopino.bean.OssVideoAuthToken
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.bean.PetCategoryBean
import com.selrovio.picopino.bean.PetTypeBean
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.bean.PushStatesBean
import com.selrovio.picopino.bean.ReceiveRedPacketBean
import com.selrovio.picopino.bean.RedPacketBean
import com.selrovio.picopino.bean.SearchUserBean
import com.selrovio.picopino.bean.StartImageBean
import com.selrovio.picopino.bean.SummaryBean
import com.selrovio.picopino.bean.SystemMessageListBean
import com.selrovio.picopino.bean.ThirdAccountBean
import com.selrovio.picopino.bean.TopicTagBean
import com.selrovio.picopino.bean.UpdateBean
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.bean.UserPreference
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.bean.UserWithdrawalAccountBean
import com.talsavio.network.entity.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 每个接口都是 POST api/<方法名>：标量参数走 query，map 或 bean 参数作为一个 JSON body。
 */
@JvmSuppressWildcards
interface ApiService {

    companion object {
        /** H5 页面的地址，与接口同一台服务器 */
        val WEB_BASE_URL: String get() = RetrofitClient.serverUrl.trimEnd('/')
        val WEB_BASE_URL_2: String get() = RetrofitClient.serverUrl.trimEnd('/')
    }

    /* ---------- 通用 ---------- */
    @POST("api/getDefaultConfig")
    suspend fun getDefaultConfig(): ApiResponse<DefaultConfig>

    @POST("api/putProfile")
    suspend fun putProfile(@Body body: Map<String, Any?>): ApiResponse<String>

    @POST("api/pushWatchActionList")
    suspend fun pushWatchActionList(
        @Query("signature") signature: String,
        @Query("timestamp") timestamp: Long,
        @Body body: Map<String, Any?>
    ): ApiResponse<Any>

    @POST("api/checkRedPoint")
    suspend fun checkRedPoint(): ApiResponse<Boolean>

    @POST("api/getBannerList")
    suspend fun getBannerList(@Query("location") location: String): ApiResponse<List<BannerBean>>

    @POST("api/getProvinceList")
    suspend fun getProvinceList(): ApiResponse<List<ProvinceBean>>

    @POST("api/getCityList")
    suspend fun getCityList(@Query("provinceId") provinceId: String): ApiResponse<List<CityBean>>

    @POST("api/getMessageCenterNum")
    suspend fun getMessageCenterNum(): ApiResponse<CenterMessageNumBean>

    @POST("api/getHotWords")
    suspend fun getHotWords(): ApiResponse<List<String>>

    @POST("api/getGuideImage")
    suspend fun getGuideImage(): ApiResponse<ArrayList<String>>

    @POST("api/getStartImage")
    suspend fun getStartImage(): ApiResponse<List<StartImageBean>>

    @POST("api/getVersion")
    suspend fun getVersion(@Body body: Map<String, Any?>): ApiResponse<UpdateBean>

    @POST("api/report")
    suspend fun report(@Body body: Map<String, Any?>): ApiResponse<Any>

    @POST("api/feedback")
    suspend fun feedback(@Body body: Map<String, Any?>): ApiResponse<Any>

    @POST("api/getPushStates")
    suspend fun getPushStates(): ApiResponse<PushStatesBean>

    @POST("api/modifyPushState")
    suspend fun modifyPushState(@Query("pushTypeId") pushTypeId: Int): ApiResponse<Any>

    @POST("api/isBindAccount")
    suspend fun isBindAccount(
        @Query("openId") openId: String,
        @Query("type") type: String
    ): ApiResponse<Boolean>

    @POST("api/bindingAccount")
    suspend fun bindingAccount(@Body body: Map<String, Any?>): ApiResponse<Boolean>

    @POST("api/getActivityList")
    suspend fun getActivityList(): ApiResponse<List<ActivityItem>>

    @POST("api/getTopActivity")
    suspend fun getTopActivity(): ApiResponse<ActivityItem>

    @POST("api/historyActivityList")
    suspend fun historyActivityList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<HistoryActivityItem>

    /* ---------- 用户 ---------- */
    @POST("api/sendCode")
    suspend fun sendCode(@Body body: Map<String, Any?>): ApiResponse<Any>

    @POST("api/loginBySms")
    suspend fun loginBySms(@Body body: Map<String, Any?>): ApiResponse<LoginBean>

    @POST("api/getThirdAccount")
    suspend fun getThirdAccount(@Query("scene") scene: String): ApiResponse<List<ThirdAccountBean>>

    @POST("api/getUser")
    suspend fun getUser(): ApiResponse<UserBean>

    @POST("api/followUser")
    suspend fun followUser(@Query("userId") userId: Int): ApiResponse<Any>

    @POST("api/getUserProfile")
    suspend fun getUserProfile(@Body body: Map<String, Any?>): ApiResponse<UserProfileBean>

    @POST("api/getUserSummary")
    suspend fun getUserSummary(): ApiResponse<SummaryBean>

    @POST("api/getUserPreference")
    suspend fun getUserPreference(): ApiResponse<UserPreference>

    @POST("api/searchUser")
    suspend fun searchUser(@Body body: Map<String, Any?>): ApiResponse<SearchUserBean>

    @POST("api/getFansList")
    suspend fun getFansList(@Body body: Map<String, Any?>): ApiResponse<FansListBean>

    @POST("api/getFollowList")
    suspend fun getFollowList(@Body body: Map<String, Any?>): ApiResponse<FansListBean>

    @POST("api/getBlacklist")
    suspend fun getBlacklist(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<BlacklistBean>

    @POST("api/blockOrNot")
    suspend fun blockOrNot(@Query("customerId") customerId: Int): ApiResponse<Any>

    @POST("api/getFollowUserDynamicPush")
    suspend fun getFollowUserDynamicPush(): ApiResponse<List<String>>

    @POST("api/initiateFaceVerify")
    suspend fun initiateFaceVerify(@Body body: Map<String, Any?>): ApiResponse<FaceVerifyBean>

    @POST("api/getAuthenticationData")
    suspend fun getAuthenticationData(): ApiResponse<AuthenticationDataBean>

    @POST("api/saveAuthenticationData")
    suspend fun saveAuthenticationData(@Query("certifyId") certifyId: String): ApiResponse<Boolean>

    @POST("api/getWithdrawalAccountList")
    suspend fun getWithdrawalAccountList(): ApiResponse<List<UserWithdrawalAccountBean>>

    @POST("api/addWithdrawalAccount")
    suspend fun addWithdrawalAccount(@Body body: Map<String, Any?>): ApiResponse<UserWithdrawalAccountBean>

    @POST("api/modifyWithdrawal")
    suspend fun modifyWithdrawal(@Body body: UserWithdrawalAccountBean): ApiResponse<UserWithdrawalAccountBean>

    @POST("api/getInvitationData")
    suspend fun getInvitationData(): ApiResponse<InvitationBean>

    @POST("api/getInvitationRecord")
    suspend fun getInvitationRecord(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<InvitationRecordBean>

    @POST("api/logOff")
    suspend fun logOff(): ApiResponse<Any>

    /* ---------- 动态、评论、消息、红包 ---------- */
    @POST("api/getTopicTagList")
    suspend fun getTopicTagList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<TopicTagBean>

    @POST("api/getDynamicList")
    suspend fun getDynamicList(@Body body: Map<String, Any?>): ApiResponse<DynamicListBean>

    @POST("api/getUserDynamicList")
    suspend fun getUserDynamicList(@Body body: Map<String, Any?>): ApiResponse<DynamicListBean>

    @POST("api/getUserOperationList")
    suspend fun getUserOperationList(@Body body: Map<String, Any?>): ApiResponse<DynamicListBean>

    @POST("api/getDynamicDetails")
    suspend fun getDynamicDetails(@Query("id") id: Int): ApiResponse<DynamicDetailsBean>

    @POST("api/getVideoDynamicDetailsList")
    suspend fun getVideoDynamicDetailsList(@Body body: Map<String, Any?>): ApiResponse<DynamicDetailsListBean>

    @POST("api/getUserLikeOrCollectDynamicList")
    suspend fun getUserLikeOrCollectDynamicList(@Body body: Map<String, Any?>): ApiResponse<DynamicDetailsListBean>

    @POST("api/getCustomerVideoDetailsList")
    suspend fun getCustomerVideoDetailsList(@Body body: Map<String, Any?>): ApiResponse<DynamicDetailsListBean>

    @POST("api/commitDynamic")
    suspend fun commitDynamic(@Body body: Map<String, Any?>): ApiResponse<Int>

    @POST("api/updateDynamic")
    suspend fun updateDynamic(@Body body: Map<String, Any?>): ApiResponse<Any>

    @POST("api/checkSensitive")
    suspend fun checkSensitive(@Body body: Map<String, Any?>): ApiResponse<Boolean>

    @POST("api/getCommentList")
    suspend fun getCommentList(
        @Query("dynamicId") dynamicId: String,
        @Query("parentId") parentId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<CommentListBean>

    @POST("api/sendComment")
    suspend fun sendComment(@Body body: Map<String, Any?>): ApiResponse<CommentBean>

    @POST("api/likeComment")
    suspend fun likeComment(@Query("commentId") commentId: String): ApiResponse<Boolean>

    @POST("api/deleteComment")
    suspend fun deleteComment(@Query("commentId") commentId: String): ApiResponse<Any>

    @POST("api/operation")
    suspend fun operation(@Body body: Map<String, Any?>): ApiResponse<Boolean>

    @POST("api/shareOperation")
    suspend fun shareOperation(@Query("dynamicId") dynamicId: Int): ApiResponse<Any>

    @POST("api/getExamine")
    suspend fun getExamine(@Body body: Map<String, Any?>): ApiResponse<DynamicStatusBean>

    @POST("api/getCollectAndLikeList")
    suspend fun getCollectAndLikeList(@Body body: Map<String, Any?>): ApiResponse<LikeMessageListBean>

    @POST("api/getMessageCenterCommentList")
    suspend fun getMessageCenterCommentList(@Body body: Map<String, Any?>): ApiResponse<LikeMessageListBean>

    @POST("api/getAttentionList")
    suspend fun getAttentionList(@Body body: Map<String, Any?>): ApiResponse<LikeMessageListBean>

    @POST("api/getSystemList")
    suspend fun getSystemList(@Body body: Map<String, Any?>): ApiResponse<SystemMessageListBean>

    @POST("api/deleteDynamic")
    suspend fun deleteDynamic(@Query("id") id: String): ApiResponse<Any>

    @POST("api/getExamineRed")
    suspend fun getExamineRed(): ApiResponse<Boolean>

    @POST("api/locationCommentMessage")
    suspend fun locationCommentMessage(
        @Query("commentId") commentId: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<CommentListBean>

    @POST("api/getRedPacket")
    suspend fun getRedPacket(): ApiResponse<RedPacketBean>

    @POST("api/receiveRedPacket")
    suspend fun receiveRedPacket(@Body body: Map<String, Any?>): ApiResponse<ReceiveRedPacketBean>

    /* ---------- 宠物 ---------- */
    @POST("api/addPetProfile")
    suspend fun addPetProfile(@Body body: Map<String, Any?>): ApiResponse<PetBean>

    @POST("api/updatePetProfile")
    suspend fun updatePetProfile(@Body body: PetBean): ApiResponse<PetBean>

    @POST("api/getPetBreedList")
    suspend fun getPetBreedList(@Body body: Map<String, Any?>): ApiResponse<PetCategoryBean>

    @POST("api/getPetTypeList")
    suspend fun getPetTypeList(): ApiResponse<List<PetTypeBean>>

    @POST("api/getPetList")
    suspend fun getPetList(@Query("userID") userID: String): ApiResponse<List<PetBean>>

    @POST("api/deletePet")
    suspend fun deletePet(@Query("petId") petId: Int): ApiResponse<Any>

    /* ---------- 上传 ---------- */
    @POST("api/getOssConfig")
    suspend fun getOssConfig(): ApiResponse<OssConfig>

    @POST("api/getOssSTS")
    suspend fun getOssSTS(): ApiResponse<OssSecurity>

    @POST("api/getImageOssAuth")
    suspend fun getImageOssAuth(): ApiResponse<OssImageAuthToken>

    @POST("api/getVideoOssAuth")
    suspend fun getVideoOssAuth(
        @Query("title") title: String,
        @Query("fileName") fileName: String,
        @Query("coverUrl") coverUrl: String
    ): ApiResponse<OssVideoAuthToken>
}
