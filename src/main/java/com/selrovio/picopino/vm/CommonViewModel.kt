/*
 * Gives screens one place to reach shared server data and local search history, all through a
 * single lazily created CommonRepository. Suspend methods return the repository's ApiResponse
 * directly to the caller, so the caller decides how to handle success or failure. The
 * fire-and-forget methods start a coroutine in viewModelScope, run the repository call through
 * launchFlow and write the result into a private MutableStateFlow in the setOnSuccess block.
 * Screens observe the matching read-only StateFlow properties. Several of these states are set and
 * then immediately reset to null.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.CenterMessageNumBean
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.DefaultConfig
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.bean.PushStatesBean
import com.selrovio.picopino.bean.StartImageBean
import com.selrovio.picopino.bean.UpdateBean
import com.selrovio.picopino.net.repository.CommonRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommonViewModel: BaseViewModel() {
    /**
     * The lazy repository is first created during construction, because the initializer of
     * _searchHistoryState below reads from it.
     */
    private val repository :CommonRepository by lazy {
        CommonRepository()
    }

    /**个人中心的banner*/
    private val _bannerListState = MutableStateFlow<List<BannerBean>?>(null)
    val bannerListState: StateFlow<List<BannerBean>?> = _bannerListState

    /**活动页的banner*/
    private val _activityBannerList = MutableStateFlow<List<BannerBean>?>(null)
    val activityBannerList: StateFlow<List<BannerBean>?> = _activityBannerList

    private val _homeBannerList = MutableStateFlow<List<BannerBean>?>(null)
    val homeBannerList: StateFlow<List<BannerBean>?> = _homeBannerList

    /**
     * Starts with the stored history read once at construction; later changes only show up through
     * addSearchHistory and clearSearchHistory.
     */
    private val _searchHistoryState = MutableStateFlow<MutableSet<String>?>(repository.getSearchHistory())
    val searchHistoryState: StateFlow<MutableSet<String>?> = _searchHistoryState

    /**热搜词条*/
     private val _searchHotWord  = MutableStateFlow<MutableList<String>?>(null)
     val searchHotWordState: StateFlow<MutableList<String>?> = _searchHotWord

    /**个人中心 消息数量*/
    private val _centerMessageNumState = MutableStateFlow<CenterMessageNumBean?>(null)
    val centerMessageNumState: StateFlow<CenterMessageNumBean?> = _centerMessageNumState

    private val _updateAppState = MutableStateFlow<UpdateBean?>(null)
    val updateBean: StateFlow<UpdateBean?> = _updateAppState

    private val _userPushStates = MutableStateFlow<PushStatesBean?>(null)
    val userPushStates: StateFlow<PushStatesBean?> = _userPushStates

    suspend fun getDefaultConfig(): ApiResponse<DefaultConfig> {
        return repository.getDefaultConfig()
    }

    suspend fun commitData(faceUrl:String? , nickname:String ,  sex :Int): ApiResponse<String>{
        return repository.putProfile(faceUrl, nickname    , sex)
    }

    /**
     * The three banner loaders differ only in the key passed to getBanner and the state they fill;
     * each call starts a new coroutine, and whichever request succeeds last sets the value.
     */
    fun getMiddleBanner(){
        viewModelScope.launch {
            launchFlow({repository.getBanner("mine")}){
                setOnSuccess {
                    _bannerListState.value = it
                }
            }
        }
    }

    /**活动*/
    fun getActivityBanner(){
        viewModelScope.launch {
            launchFlow({repository.getBanner("activity_center")}){
                setOnSuccess {
                    _activityBannerList.value = it
                }
            }
        }
    }

    /**图库*/
    fun getHomeBanner(){
        viewModelScope.launch {
            launchFlow({repository.getBanner("discover_index")}){
                setOnSuccess {
                    _homeBannerList.value = it
                }
            }
        }
    }

    suspend fun getProvinceList(): ApiResponse<List<ProvinceBean>> {
        return repository.getProvinceList()
    }

    suspend fun getCityByProvinceId(provinceId: String)  :ApiResponse<List<CityBean>>{
        return repository.getCityByProvinceId(provinceId )
    }

    suspend fun getGuideImage()  :ApiResponse<ArrayList<String>>{
        return repository.getGuideImage()
    }

    suspend fun getStartImage()  :ApiResponse<List<StartImageBean>>{
        return repository.getStartImage()
    }

    fun getHotWords(){
        viewModelScope.launch {
            launchFlow({repository.getHotWords()}){
                setOnSuccess {
                    // Copies the result into a mutable list for the state; a null result leaves
                    // the state null.
                    _searchHotWord.value = it?.toMutableList()
                }
            }
        }
    }

    fun getCenterMessageNum() {
        viewModelScope.launch {
            launchFlow({repository.getMessageCenterNum()}){
                setOnSuccess {
                    _centerMessageNumState.value = it
                    // StateFlow ignores a value equal to the current one. Resetting to null right
                    // away means the next result counts as a new value even if it matches the last
                    // one, and the state otherwise holds null.
                    _centerMessageNumState.value = null
                }
            }

        }
    }

    fun getVerSion(){
        viewModelScope.launch {
            launchFlow({repository.getVersion()}){
                setOnSuccess {
                    _updateAppState.value = it
                    // Same set-then-null pattern as the message count, so an identical version
                    // response is still written as a fresh value on the next call.
                    _updateAppState.value = null
                }
            }

        }
    }

    suspend fun report(beReportId: String, reportObj: String, reportReason: String, reportContent: String, imageList: List<ImageBean>? = null ): ApiResponse<Any? >{
       return repository.report(beReportId, reportObj, reportReason, reportContent, imageList)
    }

    suspend fun feedback(content: String, feedbackImages: List<ImageBean>?, typeId: Int): ApiResponse<Any?> {
        // Wraps each image in a one-entry map keyed "imageUrl", so two images become a list of two
        // maps. A null list stays null, and an empty list becomes an empty list.
        val urls = feedbackImages?.map { mapOf("imageUrl" to it.imageUrl)}

        return repository.feedback(content, urls, typeId)
    }

    /**从服务器获取 推送状态列表   */
    fun getPushStates() {
        viewModelScope.launch {
            launchFlow({repository.getPushStates()}){
                setOnSuccess {
                    _userPushStates.value = it
                    // Same reset as above; the log line runs after the state has already returned
                    // to null.
                    _userPushStates.value = null
                    LogUtils.d("推送状态列表获取成功")
                }
            }
        }
    }

    /**修改用户 选项 的 推送权限*/
    fun modifyPushState(pushType : Int) {
        viewModelScope.launch {
            launchFlow({repository.modifyPushState(pushType)}){
                setOnSuccess {

                }
                setOnFailed{ code, msg->

                }
            }
        }
    }

    /**
     * Passes the fixed account type "WX" along with the openId; bindAccount and unBindAccount
     * below use the same type.
     */
    suspend fun isBindAccount(openId :String )  :ApiResponse<Boolean>{
        return repository.isBindAccount(openId, "WX")
    }

    suspend fun bindAccount(openId :String, nickname: String )  :ApiResponse<Boolean>{
        return repository.bindAccount(openId,nickname, "WX")
    }

    suspend fun unBindAccount(openId :String  )  :ApiResponse<Boolean>{
        // Unbinding calls repository.bindAccount with an empty nickname and an extra argument of 0
        // rather than calling a separate repository method.
        return repository.bindAccount(openId, "", "WX", 0)
    }

    fun addSearchHistory(keyword :String){
        repository.addSearchHistory(keyword)
        // Setting null first makes the reloaded set count as a change even when it equals the
        // current set, so a keyword already in the history still produces a new value.
        _searchHistoryState.value = null
        _searchHistoryState.value = repository.getSearchHistory()
    }

    fun clearSearchHistory(){
        // The state is emptied before the repository clears its stored history, so observers see
        // an empty set even while the stored clear is still running.
        _searchHistoryState.value = mutableSetOf()
        repository.clearSearchHistory()
    }


}
