/*
 * Holds the signed-in user's state for the whole app. A single shared instance wraps
 * UserRepository calls and publishes results through internal mutable flows paired with public
 * views that screens collect. Most actions launch in viewModelScope and hand both the request and
 * the result handling to helpers in the same package, which write back into these flows. The
 * suspend methods instead return the ApiResponse directly to their caller. The profile is read
 * from the local cache at construction, and a collector started in init keeps user data in step
 * with the repository's token flow.
 */
package com.selrovio.picopino.vm

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.bean.FollowUserPushBean
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.bean.AuthenticationDataBean
import com.selrovio.picopino.bean.BackImage
import com.selrovio.picopino.bean.BlacklistBean
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.FaceVerifyBean
import com.selrovio.picopino.bean.FansListBean
import com.selrovio.picopino.bean.InvitationBean
import com.selrovio.picopino.bean.InvitationRecordBean
import com.selrovio.picopino.bean.LoginBean
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.bean.SearchUserBean
import com.selrovio.picopino.bean.SummaryBean
import com.selrovio.picopino.bean.ThirdAccountBean
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.bean.UserPreference
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.bean.UserWithdrawalAccountBean
import com.selrovio.picopino.net.repository.UserRepository
import com.selrovio.picopino.vm.cancelBlock as cancelBlockAndPost
import com.selrovio.picopino.vm.followUser as followUserAndPost
import com.selrovio.picopino.vm.updateUserProfile as putUserProfile
import com.selrovio.pushlib.PushSDK
import com.selrovio.umenglibrary.UAPMManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Built as a process-wide singleton through the companion rather than through a ViewModelProvider,
 * so every caller shares the same flows and the same viewModelScope.
 */
class UserViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        /**
         * Created lazily on first access with the application object, so the cached profile read
         * in the field initialisers happens then, not at app start.
         */
        val instance: UserViewModel by lazy { UserViewModel(MyApp.mInstance as Application) }

        /**
         * The companion property instance already compiles to a Java getter named getInstance, so
         * this function takes another JVM name to avoid a signature clash.
         */
        @JvmName("obtainInstance")
        fun getInstance(): UserViewModel = instance
    }

    /**
     * 用户偏好列表
     */
    internal val _userPreference = MutableStateFlow<UserPreference?>(null)
    /**
     * getUserPreference treats a non-null value here as already loaded and skips the network.
     */
    val userPreferenceState: StateFlow<UserPreference?> = _userPreference

    /**
     * 用户信息状态
     */
    internal val _userState = MutableSharedFlow<UserBean?>(1)
    /**
     * Replays one value, so a late collector gets the latest user and getUserForNet can read
     * replayCache; a null entry is treated as logged out.
     */
    val userState: SharedFlow<UserBean?> = _userState

    /**
     * 用户信息详情
     */
    internal val _userProfileState = MutableStateFlow<UserProfileBean?>(UserRepository.instance.getProfileForDB())
    /**
     * Seeded from the local profile cache when the instance is built, so collectors see cached
     * data before any network call.
     */
    val userProfileState: SharedFlow<UserProfileBean?> = _userProfileState

    /**
     * 用户统计信息
     */
    internal val _userSummaryState = MutableStateFlow<SummaryBean?>(null)
    val userSummaryState: StateFlow<SummaryBean?> = _userSummaryState

    /**
     * 登出状态
     */
    internal val _loginOutState = MutableStateFlow<Boolean?>(null)
    val loginOutState: StateFlow<Boolean?> = _loginOutState

    /**
     * 用户黑名单状态
     */
    internal val _userBlacklistState = MutableStateFlow<BlacklistBean?>(null)
    val userBlacklistState: StateFlow<BlacklistBean?> = _userBlacklistState

    /**
     * 取消黑名单状态
     */
    internal val _removeBlackListState = MutableStateFlow<Int?>(null)
    val removeBlackListState: StateFlow<Int?> = _removeBlackListState

    /**
     * 关注用户动态push
     */
    internal val _followUserDynamicPush = MutableStateFlow<List<FollowUserPushBean>?>(emptyList())
    val followUserDynamicPush: StateFlow<List<FollowUserPushBean>?> = _followUserDynamicPush

    /**
     * 初始化人脸识别
     */
    internal val _initiateFaceVerifySate = MutableStateFlow<FaceVerifyBean?>(null)
    val initiateFaceVerifyState = _initiateFaceVerifySate

    /**
     * 保存认证数据
     */
    internal val _isSaveAuthenticationState = MutableStateFlow<Boolean?>(null)
    val isSaveAuthenticationState = _isSaveAuthenticationState

    /**
     * 获取认证数据
     */
    internal val _authenticationDataState = MutableStateFlow<AuthenticationDataBean?>(null)
    val authenticationDataState = _authenticationDataState

    /**
     * 用户提现帐号信息
     */
    internal val _userWithdrawalAccountBeanState = MutableStateFlow<UserWithdrawalAccountBean?>(null)
    val userWithdrawalAccountBeanState = _userWithdrawalAccountBeanState

    /**
     * 用户邀请数据
     */
    internal val _invitationBeanState = MutableStateFlow<InvitationBean?>(null)
    val invitationBeanState = _invitationBeanState

    /**
     * 用户邀请记录
     */
    internal val _invitationRecordBeanState = MutableStateFlow<InvitationRecordBean?>(null)
    val invitationRecordBeanState = _invitationRecordBeanState

    /**
     * 上传相关ViewModel
     */
    internal val ossViewModel: OssViewModel by lazy { OssViewModelFactory() }

    /**
     * 获取缓存的用户信息
     */
    fun getUserByDB() = UserRepository.instance.getUserForDB()

    /**
     * The property's default getter would be getUserByDB, clashing with the method of that name,
     * so Java sees it as userByDB instead.
     */
    @get:JvmName("userByDB")
    val userByDB: UserBean?
        get() = getUserByDB()

    /**
     * 获取网络缓存的用户信息
     */
    suspend fun getUserForNet() {
        // 未登录状态下取到用户，即一次登录完成
        val loggedOut = _userState.replayCache.firstOrNull() == null
        // The replay-cache check below runs only after this suspending call returns.
        launchFlow(UserForNetRequest(), UserForNetFlowBuilder(this))
        // Example: if the cache held no user before the call and holds one after it, this call
        // performed the login and LoginEvent is posted once with no delay; a refresh while already
        // logged in posts nothing.
        if (loggedOut && _userState.replayCache.firstOrNull() != null) {
            // Posting through the application-scoped EventBus view model, keyed by the event class
            // name, lets subscribers outside this view model react to the login.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(LoginEvent::class.java.name, LoginEvent(), 0L)
        }
    }

    /**
     * 通过手机号和验证码登录
     */
    suspend fun loginByPhoneNumber(account: String, code: String): ApiResponse<LoginBean> {
        // Returns the raw response; this method does not touch userState, so the caller decides
        // what to do with the LoginBean.
        return UserRepository.instance.loginByPhoneNumber(account,code)
    }

    /**
     * 通过三方token登录
     */
    fun loginByPhoneToken(token: String) {
        // The repository result is discarded here, so callers get no response from this method.
        viewModelScope.launch {
            UserRepository.instance.loginByPhoneToken(token)
        }
    }

    suspend fun loginByOtherToken(token: String, nickName: String): ApiResponse<LoginBean> {
        // The last two arguments are fixed, so this path always logs in through the same
        // third-party provider.
        return UserRepository.instance.loginByOtherToken(token, nickName,"wechat","WX")
    }

    suspend fun bindAndLoginByOtherToken(openId: String,phone: String, code:String,nickname: String): ApiResponse<LoginBean> {
        // Argument order differs from this method's parameters: nickname is passed second, before
        // phone and code.
        return UserRepository.instance.bindByOtherToken(openId,nickname,phone,code)
    }

    suspend fun getThirdAccount():ApiResponse<List<ThirdAccountBean>> = UserRepository.instance.getThirdAccount()

    // ****************开始： 发送验证码************
    /**
     * 发送登录验证码
     */
    fun sendCode(phone: String) {
        viewModelScope.launch {
            // The helper receives this view model so it can publish the outcome into its flows.
            sendCodeFlow(phone, this@UserViewModel)
        }
    }
    // ****************结束： 发送验证码************

    /**
     * 获取用户详细信息
     */
    fun getUserProfile(userId: String? = null) {
        viewModelScope.launch {
            // A null userId is passed through to the repository unchanged.
            launchFlow({ UserRepository.instance.getUserProfile(userId) }, UserProfileFlowBuilder(this@UserViewModel))
        }
    }

    /**
     * 获取用户统计详情
     */
    fun getUserSummary() {
        viewModelScope.launch {
            launchFlow({ getUserSummaryRequest() }, UserSummaryBuilder(this@UserViewModel))
        }
    }

    /****************开始： 缓存用户偏好设置*************/
    /**
     * 缓存用户偏好设置
     */
    fun getUserPreference() {
        // Serves the cached preference without a network call. Assigning an equal value alone
        // would not make the StateFlow emit, so it is written as null first and then set back;
        // collectors that observe the change see the preference again.
        if (_userPreference.value != null) {
            val value = _userPreference.value
            _userPreference.value = null
            _userPreference.value = value
            return
        }
        viewModelScope.launch {
            // Only reached when nothing is cached yet.
            launchFlow(UserPreferenceRequest(), UserPreferenceFlowBuilder(this@UserViewModel))
        }
    }
    /**********结束：缓存用户偏好信息**************/


    // *****************开始： 关注/取关用户**************
    /**
     * 关注/取关用户
     */
    fun followUser(userId: Int, isFollow: Boolean) {
        viewModelScope.launch {
            // The imported alias is needed: a bare followUser call here would resolve to this
            // member and recurse instead of reaching the package-level helper.
            followUserAndPost(userId, isFollow)
        }
    }
    // ***************** 结束： 关注/取关用户**************

    /**
     * 更新用户信息
     */
    fun updateUserProfile(
        faceUrl: String? = null,
        nickname: CharSequence? = null,
        sex: Int? = null,
        city: CityBean? = null,
        province: ProvinceBean? = null,
        description: CharSequence? = null,
        backgroundUrl: BackImage? = null,
        preference: String? = null,
    ) {
        // 服务器保存成功后才更新本地缓存
        viewModelScope.launch {
            // Same alias reason as followUser: a bare updateUserProfile call would resolve to this
            // method itself.
            putUserProfile(faceUrl, nickname, sex, city, province, description, backgroundUrl, preference)
        }
    }

    fun onCompleteProfile() {
        // Does nothing when no user is cached; otherwise it flags the cached user as completed and
        // republishes it on userState.
        getUserByDB()?.apply {
            hasCompleted = true
        }?.let {
            _userState.tryEmit(it)
        }
    }

    /**
     * 更新用户详情缓存信息
     */
    internal fun updateUserProfileState(
        avatarUrl: String?,
        nickname: CharSequence?,
        sex: Int?,
        cityBean: CityBean?,
        provinceBean: ProvinceBean?,
        bio: CharSequence?,
        bgImage: BackImage?,
        tagStr: String?,
        perfection: String? = null
    ) = _userProfileState.run {
        // Edits the cached profile in place. Null arguments, and empty avatar or nickname strings,
        // leave a field unchanged, so callers pass only what changed.
        UserRepository.instance.getProfileForDB()?.apply {
            avatarUrl?.let { value ->
                if (value.isNotEmpty())
                    face = value
            }
            nickname?.let { value ->
                if (value.isNotEmpty())
                    this.nickname = value.toString()
            }
            sex?.let { value ->
                this.sex = value
            }
            // Only the city name is copied into the profile; the id is not.
            cityBean?.let {
                cityName = cityBean.cityName
            }
            bio?.let {
                briefIntro = it.toString()
            }
            bgImage?.let {
                backgroundImage = it.img
                backgroundRgb = it.rgb
            }
            perfection?.let {
                this.perfection = it
            }
            tagStr?.let {
                preference = it
            }
        }.run {
            // Inside this run, this is the edited profile, or null when no profile is cached, and
            // value is _userProfileState's. The state is set to null, then the profile, then null
            // again, so it ends null and only a collector that observes the middle write receives
            // the profile.
            value = null
            value = this
            value = null
        }
    }

    /**
     * 更新用户头像
     */
    fun updateUserAvatar(uri: Uri) {
        viewModelScope.launch {
            // 上传成功后由 UploadSuccessHandler 保存头像
            flow {
                // collect() only drives this flow so that the upload helper runs inside it.
                uploadAvatar(this@UserViewModel, uri, this)
            }.collect()
        }
    }

    /**
     * 更新用户背景
     */
    fun updateUserBackground(uri: Uri) {
        viewModelScope.launch {
            flow {
                // Here this is the FlowCollector, which the helper can emit into; the empty
                // collect() runs it to completion.
                uploadUserBackground(this, uri)
            }.collect()
        }
    }

    /**
     * 更新用户基本信息缓存
     */
    internal fun updateUserState(
        avatarUrl: String? = null,
        nickname: CharSequence? = null,
        sex: Int? = null,
        cityBean: CityBean? = null,
        provinceBean: ProvinceBean? = null,
        bio: CharSequence? = null,
        bgImage: BackImage? = null,
        tagStr: String? = null,
        perfection: String? = null
    ) {
        // Returns without effect when no user is cached. Most fields live on attr, while
        // perfection sits on the user itself and is written only when non-empty.
        getUserByDB()?.apply {
            attr.apply {
                avatarUrl?.let { value ->
                    if (value.isNotEmpty())
                        faceUrl = value
                }
                nickname?.let { value ->
                    if (value.isNotEmpty())
                        this.nickname = value.toString()
                }
                sex?.let {
                    this.sex = it
                }
                // City and province are each written as an id and name pair, unlike the profile
                // update, which copies only the city name.
                cityBean?.let {
                    cityId = it.id
                    cityName = it.cityName
                }
                provinceBean?.let {
                    provinceId = it.id
                    provinceName = it.provinceName
                }
                bio?.let {
                    briefIntro = it.toString()
                }
                bgImage?.let {
                    backgroundImage = it.img
                    backgroundRgb = it.rgb
                }
                tagStr?.let {
                    preference = it
                }
            }
            if (!perfection.isNullOrEmpty()) {
                this.perfection = perfection
            }
        }?.let {
            // Writes the local cache before emitting, so a collector that calls getUserByDB
            // already sees the new values.
            UserRepository.instance.updateUserForDB(it)
            _userState.tryEmit(it)
        }
    }

    /******************开始：搜索用户*****************/
    /**
     * 搜索用户
     */
    suspend fun searchUser(keyword: String, page: Int, pageSize: Int): ApiResponse<SearchUserBean> {
        return  UserRepository.instance.getUserList(keyword,page,pageSize)
    }
    /******************结束：搜索用户*****************/

    /******************开始：获取粉丝列表*****************/
    /**
     * 获取粉丝列表
     */
    suspend fun getFansList(
        userId: String? = null,
        page: Int
    ): ApiResponse<FansListBean> {
        return  UserRepository.instance.getFansList(userId,page)
    }
    /******************结束：获取粉丝列表*****************/

    /******************开始：获取关注列表*****************/
    /**
     * 获取关注列表
     */
    suspend fun getFollowList(
        userId: String? = null,
        page: Int
    ): ApiResponse<FansListBean> {
        return  UserRepository.instance.getFollowList(userId,page)
    }
    /******************结束：获取关注列表*****************/

    /******************开始： 获取黑名单*****************/
    fun getBlacklist(page: Int, pageSize: Int = 10) {
        viewModelScope.launch {
            loadBlacklist(page, pageSize)
        }
    }
    /******************结束： 获取黑名单*****************/

    /******************开始： 取消拉黑*****************/
    fun cancelBlock(customerId: Int) {
        viewModelScope.launch {
            // The alias avoids calling this member recursively.
            cancelBlockAndPost(customerId)
        }
    }
    /******************结束： 取消拉黑*****************/

    /******************开始： 拉黑*****************/
    suspend fun blockOrNot(customerId: Int): ApiResponse<Any> {
        // The server toggles the block state for this id. blackUser forwards here after converting
        // its String id with toInt, which throws NumberFormatException for a non-numeric id.
        return UserRepository.instance.blockOrNot(customerId)
    }

    /**
     * 拉黑或取消拉黑，由服务器切换状态；block 只表示调用方的意图
     */
    suspend fun blackUser(id: String, block: Boolean): ApiResponse<Any> = blockOrNot(id.toInt())
    /******************结束： 拉黑*****************/

    /******************开始： 关注用户推送*****************/
    fun fetchFollowUserDynamicPush() {
        viewModelScope.launch {
            // Wrapper for callers that are not in a coroutine.
            getFollowUserDynamicPush()
        }
    }

    /**
     * Suspending form, so a caller already in a coroutine can wait for the push list to be
     * handled.
     */
    suspend fun getFollowUserDynamicPush() = launchFlow(
        { UserRepository.instance.getFollowUserDynamicPush() },
        FollowUserDynamicPushFlowBlock(this)
    )
    /******************结束： 关注用户推送*****************/

    /**
     * 初始化人脸识别
     */
    fun initiateFaceVerify(name: String, idNumber: String) {
        // Builds the request body from the entered name and ID number; the call below resolves to
        // the initiateFaceVerify overload taking a Map, not to this method.
        val params = mapOf<String, Any>(
            "authName" to name,
            "authIdNo" to idNumber,
            "returnUrl" to ""
        )
        viewModelScope.launch {
            initiateFaceVerify(params)
        }
    }

    /***********开始：获取认证数据**********/
    fun getAuthenticationData() {
        viewModelScope.launch {
            launchFlow({ UserRepository.instance.getAuthenticationData() }, AuthenticationDataFlowBlock(this@UserViewModel))
        }
    }
    /***********结束：获取认证数据**********/

    /***********开始：保存认证数据**********/
    fun saveAuthenticationData(certifyId: String) {
        viewModelScope.launch {
            saveAuthenticationFlow(certifyId, this@UserViewModel)
        }
    }

    /***********结束：保存认证数据**********/
    fun getWithdrawalAccountList() {
        viewModelScope.launch {
            launchFlow({ getWithdrawalAccountListRequest() }, WithdrawalAccountBuilder(this@UserViewModel))
        }
    }
    suspend fun addWithdrawalAccount(
        accountType: Int,
        account: String,
        accountName: String,
        isDefault: Int
    ): ApiResponse<UserWithdrawalAccountBean> {
        // Request body for a new account; isDefault is sent as an Int, not a Boolean.
        val params = mapOf<String, Any>(
            "accountType" to accountType,
            "account" to account,
            "accountName" to accountName,
            "isDefault" to isDefault
        ) 
        return UserRepository.instance.addWithdrawalAccount(params)
    }
    suspend fun modifyWithdrawal(accountBean: UserWithdrawalAccountBean): ApiResponse<UserWithdrawalAccountBean>{
        return UserRepository.instance.modifyWithdrawal(accountBean)
    }


    /**
     * 展示倒计时
     */
    val countDownFlow:MutableStateFlow<Int> = MutableStateFlow(-1)
    /**
     * Cold flow: nothing counts until it is collected, and each collection starts again from 60.
     * It emits 61 values, from 60 down to 0, waiting one second after each, so the last one
     * arrives about 60 seconds after the first.
     */
    internal val countDown = flow {
        for (second in 60 downTo 0) {
            emit(second)
            delay(1000)
        }
    }
        .onEach {
            // Mirrors each tick into countDownFlow, which holds -1 until the first tick.
            countDownFlow.value = it
        }

    /**
     * The flows this collector writes are declared above this block, and Kotlin runs initialisers
     * in declaration order, so they exist before the collector starts.
     */
    init {
        // 登录凭证变化后刷新用户信息
        viewModelScope.launch {
            // A null token is skipped, so clearing the token on logout does not trigger a refetch.
            // Each token first publishes the cached user, then fetches it.
            FilteredFlow(UserRepository.instance.tokenState).collect(UserStateCollector(this@UserViewModel))
        }
    }

    /******************开始： 邀请数据*****************/
    fun getInvitationData() {
        viewModelScope.launch {
            launchFlow({ fetchInvitationData() }, InvitationDataFlowBlock(this@UserViewModel))
        }
    }
    /******************结束： 邀请数据*****************/

    /******************开始： 邀请记录*****************/
    fun getInvitationRecord(page: Int, pageSize: Int = 20) {
        viewModelScope.launch(block = InvitationRecordLaunch(page, pageSize, this))
    }
    /******************结束： 邀请记录*****************/

    /************开始：注销登录*****************/
    suspend fun logOff():ApiResponse<Any> {
        // Returns the response only; this method clears nothing locally.
        return UserRepository.instance.logOff()
    }

    /**
     * 登出
     */
    fun loginOut() {
        // 关闭该账号推送
        getUserByDB()?.apply {
            // Push is turned off first, while the cached user can still supply customerId.
            attr.apply {
                PushSDK.turnOffPush(
                    MyApp.mInstance as Context,
                    customerId
                )
            }
        }
        UserRepository.instance.clearToken()
        // With null in the replay cache, the next getUserForNet that finds a user treats it as a
        // fresh login and posts LoginEvent.
        _userState.tryEmit(null)
        _userProfileState.value = null
        _loginOutState.value = true

        UAPMManager.userOutLogin()
    }

    /**
     * The property's default JVM getter would be isLogin(), clashing with the method below, so it
     * is renamed isLoginState.
     */
    @get:JvmName("isLoginState")
    val isLogin: Boolean
        get() = isLogin()

    fun isLogin(): Boolean {
        // Login is judged from the cached user, not from the token.
        return getUserByDB() != null
    }

    // key: MessageSettingFragment.PushConfigKey
    fun putPushConfig(key: Enum<*>, value: Boolean) {
        // The key is only the constant's name, so same-named constants from different enums share
        // one stored value.
        MyApp.mmkv.encode(key.name, value)
    }

    fun getPushConfig(key: Enum<*>): Boolean {
         // Unset keys read as true, so every push option is on until the user turns it off.
         return MyApp.mmkv.getBoolean(key.name, true)
    }

}
