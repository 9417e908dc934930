/*
 * Wraps the app's user-related HTTP calls and keeps the signed-in user's token, basic user data
 * and own profile both in MMKV storage and in memory. Each network call runs inside executeHttp on
 * the lazily obtained RetrofitClient.service, and the response is returned to the caller as is.
 * All four login variants post different maps to loginBySms and pass the result to
 * updateTokenData, which saves the token and pushes it into tokenFlow so observers of tokenState
 * see it. getProfileForNet and getUserProfile without an id write their results to storage and
 * memory; getUserForDB and getProfileForDB read memory first, then storage. clearToken wipes the
 * token, user and profile from both places together.
 */
package com.selrovio.picopino.net.repository

import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.entity.ApiSuccessResponse
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.bean.AuthenticationDataBean
import com.selrovio.picopino.bean.BackImage
import com.selrovio.picopino.bean.BlacklistBean
import com.selrovio.picopino.bean.FaceVerifyBean
import com.selrovio.picopino.bean.FansListBean
import com.selrovio.picopino.bean.InvitationBean
import com.selrovio.picopino.bean.InvitationRecordBean
import com.selrovio.picopino.bean.LoginBean
import com.selrovio.picopino.bean.SearchUserBean
import com.selrovio.picopino.bean.SummaryBean
import com.selrovio.picopino.bean.ThirdAccountBean
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.bean.UserPreference
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.bean.UserWithdrawalAccountBean
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.net.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserRepository : BaseRepository() {

    companion object {

        private val TAG: String = UserRepository::class.java.simpleName
        /**
         * by lazy uses the default synchronized mode, so only one repository is created even if
         * several threads ask for it first at once.
         */
        val instance: UserRepository by lazy {
            UserRepository()
        }

        /**
         * The instance property already compiles to a JVM getter named getInstance, so this
         * function needs another JVM name to avoid a signature clash; Java callers use
         * obtainInstance().
         */
        @JvmName("obtainInstance")
        fun getInstance(): UserRepository = instance
    }

    /**
     * In-memory copy of the stored user; null means it has not been loaded yet or nothing is
     * stored.
     */
    private var user: UserBean? = null
    private var userProfile: UserProfileBean? = null
    /**
     * Seeded from storage when the repository is built, so a token saved in an earlier session is
     * available before any login call.
     */
    private val tokenFlow = MutableStateFlow<String?>(MyApp.mmkv.decodeString("token", null))
    /**
     * Read-only view, so only this class can change the token value.
     */
    val tokenState: StateFlow<String?> = tokenFlow
    private val mService: ApiService by lazy {
        RetrofitClient.service
    }

    /**
     * 将User对象保存到本地
     */
    fun updateUserForDB(user: UserBean?) {
        // A null user is ignored, so storage and the cached copy keep their old value; only
        // clearToken removes the user.
        user?.let {
            // Stored under "user", the same key getUserForDB reads and clearToken removes.
            MyApp.mmkv.encode("user", GsonUtils.toJSON(user))
            this.user = it
        }
    }

    /**
     * 发送验证码http请求
     */
    suspend fun sendCode(phone: String): ApiResponse<Any> {
        val response = executeHttp {
            // The number gets the prefix "86-" before it is sent, for example "123" becomes
            // "86-123".
            mService.sendCode(
                mapOf(
                    "phone" to "86-$phone", "scene" to "validate"
                )
            )
        }
        // Only logged on success; failures are returned to the caller unchanged.
        if (response is ApiSuccessResponse<Any>) {
            LogUtils.d(TAG, "验证码获取成功！${response}")
        }
        return response
    }

    /**
     * 通过手机短信 登陆
     */
    suspend fun loginByPhoneNumber(
        account: String,
        code: String
    ): ApiResponse<LoginBean> {
        val response = executeHttp {
            mService.loginBySms(
                mapOf(
                    "account" to account,
                    "code" to code,
                    "type" to "phone",
                    "registerPhoneType" to "ANDROID"
                )
            )
        }
        // The token is saved before returning, so by the time the caller sees a success,
        // tokenState already holds the new token.
        updateTokenData(response)
        return response
    }

    /**
     * 通过一键登录提供的Token 获取
     */
    suspend fun loginByPhoneToken(
        token: String
    ): ApiResponse<LoginBean> {
        val response = executeHttp {
            // The one-tap token goes into the "code" field, and no "account" is sent.
            mService.loginBySms(
                mapOf(
                    "code" to token,
                    "type" to "token",
                    "registerPhoneType" to "ANDROID"
                )
            )
        }
        updateTokenData(response)
        return response
    }

    /**
     * 通过第三方提供的Token 获取
     */
    suspend fun loginByOtherToken(
        token: String,
        nickName: String,
        type: String,
        platform: String
    ): ApiResponse<LoginBean> {
        val response = executeHttp {
            // The third-party token is sent as "openId", and the caller chooses type and platform.
            mService.loginBySms(
                mapOf(
                    "type" to type,
                    "scene" to "pico",
                    "platform" to platform,
                    "openId" to token,
                    "nickname" to nickName,
                    "registerPhoneType" to "ANDROID"
                )
            )
        }
        updateTokenData(response)
        return response
    }

    /**
     * 绑定第三方账户 获取
     */
    suspend fun bindByOtherToken(
        token: String,
        nickName: String,
        account: String,
        code: String
    ): ApiResponse<LoginBean> {
        val response = executeHttp {
            // Sends the phone account and SMS code together with the third-party openId; unlike
            // loginByOtherToken, platform is always "WX".
            mService.loginBySms(
                mapOf(
                    "account" to account,
                    "code" to code,
                    "type" to "binding",
                    "scene" to "pico",
                    "platform" to "WX",
                    "openId" to token,
                    "nickname" to nickName,
                    "registerPhoneType" to "ANDROID"
                )
            )
        }
        updateTokenData(response)
        return response
    }

    /**
     * 获取用户绑定的第三方账户信息
     */
    suspend fun getThirdAccount(
    ): ApiResponse<List<ThirdAccountBean>> {
        return executeHttp {
            mService.getThirdAccount("pico")
        }
    }

    /**
     * 获取Token成功后更新本地登陆的数据
     */
    private fun updateTokenData(response: ApiResponse<LoginBean>) {
        // Failed responses leave both the stored token and tokenFlow untouched.
        if (response is ApiSuccessResponse<LoginBean>) {
            LogUtils.d(TAG, "登陆成功！${response}")
            // A success with null data also changes nothing.
            response.data?.let {
                // Storage is written before the flow is updated, so a collector that reacts to the
                // new value and reads storage finds the same token.
                MyApp.mmkv.encode("token", it.token)//保存Token值
                tokenFlow.value = it.token//更新Token
            }
        }
    }

    //获取用户资料
    suspend fun getProfileForNet(): ApiResponse<UserBean> {
        val response = executeHttp {
            mService.getUser()
        }
        // A successful fetch replaces both the stored and the cached user through updateUserForDB,
        // which skips null data.
        if (response is ApiSuccessResponse<UserBean>) {
            LogUtils.d("获取用户资料成功！${response.data}")
            updateUserForDB(response.data)
        }
        return response
    }

    //关注用户
    suspend fun followUser(userId: Int): ApiResponse<Any> {
        return executeHttp {
            mService.followUser(userId)
        }
    }

    //获取用户详细资料
    suspend fun getUserProfile(userId: String?): ApiResponse<UserProfileBean> {
        val map = mutableMapOf<String, Any>()
        // A null or empty id leaves out customerId, and the code treats such a request as the
        // caller's own profile.
        if (!userId.isNullOrEmpty()) {
            map["customerId"] = userId
        }
        val response = executeHttp {
            mService.getUserProfile(map)
        }
        if (response is ApiSuccessResponse<UserProfileBean>) {
            LogUtils.d("获取用户详细资料成功！${response.data}")
            // 只缓存自己的资料
            response.data?.takeIf { userId.isNullOrEmpty() }?.let {
                MyApp.mmkv.encode("profile", GsonUtils.toJSON(it))
                userProfile = it
            }
        }
        return response
    }

    //获取用户概览
    suspend fun getUserSummary(): ApiResponse<SummaryBean> {
        return executeHttp {
            mService.getUserSummary()
        }
    }

    //获取用户偏好
    suspend fun getUserPreference(): ApiResponse<UserPreference> {
        return executeHttp {
            mService.getUserPreference()
        }
    }

    //更新客户资料
    suspend fun putProfile(
        face: String? = null,
        nickname: CharSequence? = null,
        sex: Int? = null,
        cityId: Int? = null,
        provinceId: Int? = null,
        briefIntro: CharSequence? = null,
        backgroundBean: BackImage? = null,
        preference: String? = null
    ): ApiResponse<String> {
        // Only arguments that were given are put in the map, so the request carries a partial
        // update of just those fields.
        val map = mutableMapOf<String, Any>()
        // face and nickname skip empty strings as well as null, but briefIntro is checked only for
        // null, so an empty intro is still sent.
        if (!face.isNullOrEmpty()) {
            map["face"] = face
        }
        if (!nickname.isNullOrEmpty()) {
            // CharSequence values are turned into String before they go into the request map.
            map["nickname"] = nickname.toString()
        }
        if (sex != null) {
            map["sex"] = sex
        }
        if (cityId != null) {
            map["cityId"] = cityId
        }
        if (provinceId != null) {
            map["provinceId"] = provinceId
        }
        if (briefIntro != null) {
            map["briefIntro"] = briefIntro.toString()
        }
        if (backgroundBean != null) {
            // Only the img field of the BackImage is sent, as backgroundImage.
            map["backgroundImage"] = backgroundBean.img
        }
        if (preference != null) {
            map["preference"] = preference
        }
        return executeHttp {
            mService.putProfile(map)
        }
    }

    fun getProfileForDB(): UserProfileBean? {
        // The cached profile is returned as long as it is non-null; otherwise storage is read and
        // the parsed result is cached.
        return userProfile ?: let {
            val k = MyApp.mmkv.decodeString("profile", "")
            LogUtils.d("获取本地用户详细资料${k}")
            // A missing key falls back to "", which gives null, so the next call reads storage
            // again instead of keeping a cached miss.
            userProfile = if (k.isNullOrEmpty()) null else GsonUtils.pares(k, UserProfileBean::class.java)
            userProfile
        }
    }

    fun getUserForDB(): UserBean? {
        // Same caching as getProfileForDB: the first non-null parse is kept; updateUserForDB
        // replaces it.
        return user ?: let {
            // Same lookup as in getProfileForDB, but for the "user" key written by
            // updateUserForDB.
            val k = MyApp.mmkv.decodeString("user", "")
            LogUtils.d("获取本地用户资料${k}")
            user = if (k.isNullOrEmpty()) null else GsonUtils.pares(k, UserBean::class.java)
            user
        }
    }

    //条件获取用户列表
    suspend fun getUserList(
        keyword: String?,//输入的关键词
        page: Int,//页码
        pageSize: Int = 20,
    ): ApiResponse<SearchUserBean> {
        // keyword is put in the map even when null, so the request always includes the key;
        // pageSize defaults to 20.
        val map = mapOf("page" to page, "pageSize" to pageSize, "keyword" to keyword)
        return executeHttp {
            mService.searchUser(map)
        }
    }

    //获取粉丝列表
    suspend fun getFansList(
        userId: String?,
        page: Int,//页码
        pageSize: Int = 20,
    ): ApiResponse<FansListBean> {
        // customerId is added only for a non-empty id, as in getUserProfile; otherwise the request
        // is sent without it.
        val map = mutableMapOf<String, Any>("page" to page, "pageSize" to pageSize)
        if (!userId.isNullOrEmpty()) {
            map["customerId"] = userId
        }
        return executeHttp {
            mService.getFansList(map)
        }
    }

    //获取用户关注列表
    suspend fun getFollowList(
        userId: String?,
        page: Int,//页码
        pageSize: Int = 20,
    ): ApiResponse<FansListBean> {
        val map = mutableMapOf<String, Any>("page" to page, "pageSize" to pageSize)
        if (!userId.isNullOrEmpty()) {
            map["customerId"] = userId
        }
        return executeHttp {
            mService.getFollowList(map)
        }
    }

    //获取用户黑名单
    suspend fun getBlacklist(page: Int, pageSize: Int): ApiResponse<BlacklistBean> {
        // Unlike the fans and follow lists, paging is passed as separate arguments and has no
        // default page size.
        return executeHttp {
            mService.getBlacklist(page, pageSize)
        }
    }

    //拉黑用户
    suspend fun blockOrNot(customerId: Int): ApiResponse<Any> {
        return executeHttp {
            mService.blockOrNot(customerId)
        }
    }

    //获取已关注用户动态推送
    suspend fun getFollowUserDynamicPush(): ApiResponse<List<String>> {
        return executeHttp {
            mService.getFollowUserDynamicPush()
        }
    }

    //初始化用户人脸识别。
    suspend fun initiateFaceVerify(
        requestMap: Map<String, Any>,
    ): ApiResponse<FaceVerifyBean> {
        return executeHttp {
            // The request map is passed through unchanged; callers build all its fields.
            mService.initiateFaceVerify(requestMap)
        }
    }

    /**
     * 获取用户实名信息
     */
    suspend fun getAuthenticationData(
    ): ApiResponse<AuthenticationDataBean> {
        LogUtils.d("实名认证", "userRepository")
        return executeHttp {
            mService.getAuthenticationData()
        }
    }

    /**
     * 存储用户实名信息
     */
    suspend fun saveAuthenticationData(
        certifyId: String,
    ): ApiResponse<Boolean> {
        LogUtils.d("存储实名认证信息")
        return executeHttp {
            // Only the certifyId is sent; the Boolean result comes straight from the service.
            mService.saveAuthenticationData(certifyId)
        }
    }

    /**
     * 获取用户提现账户列表
     */
    suspend fun getWithdrawalAccountList(): ApiResponse<List<UserWithdrawalAccountBean>> {
        LogUtils.d("获取用户提现账户列表")
        return executeHttp {
            mService.getWithdrawalAccountList()
        }
    }

    /**
     * 添加提现账户
     */
    suspend fun addWithdrawalAccount(
        requestMap: Map<String, Any>,
    ): ApiResponse<UserWithdrawalAccountBean> {
        return executeHttp {
            mService.addWithdrawalAccount(requestMap)
        }
    }

    /**
     * 修改提现账户
     */
    suspend fun modifyWithdrawal(
        accountBean: UserWithdrawalAccountBean,
    ): ApiResponse<UserWithdrawalAccountBean> {
        return executeHttp {
            // The whole account bean is sent as the request, rather than a map of changed fields.
            mService.modifyWithdrawal(accountBean)
        }
    }

    //获取用户邀请码
    suspend fun getInvitationData(): ApiResponse<InvitationBean> {
        return executeHttp {
            mService.getInvitationData()
        }
    }

    //获取用户邀请记录
    suspend fun getInvitationRecord(page: Int, pageSize: Int): ApiResponse<InvitationRecordBean> {
        return executeHttp {
            mService.getInvitationRecord(page, pageSize)
        }
    }

    /**
     * 注销
     */
    suspend fun logOff(): ApiResponse<Any> {
        // Only calls the service; local token and cached user data remain until clearToken is
        // called.
        return executeHttp {
            mService.logOff()
        }
    }

    fun clearToken() {
        // Observers of tokenState get null first, then the stored keys and in-memory copies are
        // cleared, so later getUserForDB and getProfileForDB calls return null until new data is
        // saved.
        tokenFlow.value = null
        MyApp.mmkv.remove("user")
        MyApp.mmkv.remove("token")
        MyApp.mmkv.remove("profile")
        user = null
        userProfile = null
    }
}
