/*
 * Wraps the app's HTTP endpoints as suspend functions. Each one either builds a parameter map or
 * passes its arguments straight to the lazily created ApiService, then runs the call through the
 * inherited executeHttp and returns its ApiResponse. Optional fields are left out of request maps
 * when they are null or empty. Search history is kept on the device: it is read once from MMKV
 * into a cached insertion-ordered set, and each add writes the whole set back as JSON under one
 * key.
 */
package com.selrovio.picopino.net.repository

import com.talsavio.network.entity.ApiResponse
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.md5
import com.selrovio.picopino.bean.ActivityItem
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.CenterMessageNumBean
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.DefaultConfig
import com.selrovio.picopino.bean.HistoryActivityItem
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.bean.PushStatesBean
import com.selrovio.picopino.bean.StartImageBean
import com.selrovio.picopino.bean.UpdateBean
import com.selrovio.picopino.bean.WatchAction
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.net.RetrofitClient
import com.tencent.mmkv.MMKV

class CommonRepository : BaseRepository() {
    /**
     * The service is created on first use, so constructing the repository does no network setup.
     */
    private val mService: ApiService by lazy {
        RetrofitClient.getService()
    }

    suspend fun getDefaultConfig(): ApiResponse<DefaultConfig> = executeHttp { mService.getDefaultConfig() }
    /**
     *修改个人信息
     */
    suspend fun putProfile(
        face: String? = null,
        nickname: String? = null,
        sex: Int? = null
    ): ApiResponse<String> {
        // Only a non-empty face, a non-empty nickname and a non-null sex are put in the map; for
        // example, putProfile(nickname = "a") sends just {"nickname": "a"}.
        val params = mutableMapOf<String, Any>().apply {
            if (!face.isNullOrEmpty()) {
                put("face", face)
            }
            if (!nickname.isNullOrEmpty()) {
                put("nickname", nickname)
            }
            if (sex != null) {
                put("sex", sex)
            }
        }
        return executeHttp { mService.putProfile(params) }
    }

    /**
     *上报用户行为
     */
    suspend fun pushWatchActionList(actionList: Set<WatchAction>): ApiResponse<Any> {
        val params = mapOf(
            "record" to actionList
        )
        // The timestamp is read once, so the value hashed into the signature and the value passed
        // to the call are the same.
        val isTime = System.currentTimeMillis()
        // signature = md5(secret|timestamp|request json)
        val signature = "YOUR_SIGN_SECRET|$isTime|${GsonUtils.toJSON(params)}".md5()
        return executeHttp { mService.pushWatchActionList(signature, isTime, params) }
    }

    suspend fun checkRedPoint(): ApiResponse<Boolean> = executeHttp { mService.checkRedPoint() }
    suspend fun getBanner(location: String): ApiResponse<List<BannerBean>> =
        executeHttp { mService.getBannerList(location) }

    suspend fun getProvinceList(): ApiResponse<List<ProvinceBean>> = executeHttp { mService.getProvinceList() }

    suspend fun getCityByProvinceId(provinceId: String): ApiResponse<List<CityBean>> =
        executeHttp { mService.getCityList(provinceId) }

    suspend fun getMessageCenterNum(): ApiResponse<CenterMessageNumBean> =
        executeHttp { mService.getMessageCenterNum() }

    suspend fun getHotWords(): ApiResponse<List<String>> = executeHttp { mService.getHotWords() }

    suspend fun getGuideImage(): ApiResponse<ArrayList<String>> = executeHttp { mService.getGuideImage() }

    suspend fun getStartImage(): ApiResponse<List<StartImageBean>> = executeHttp { mService.getStartImage() }

    suspend fun getVersion(): ApiResponse<UpdateBean> {
        // All four entries are constants, so every call sends the same body.
        val paramsJson = mapOf(
            "osType" to "ANDROID",
            "channel" to "talsavio",
            "versionNumber" to 5,
            "endpoint" to "PICO"
        )
        return executeHttp { mService.getVersion(paramsJson) }
    }

    /**
     * 上报用户
     */
    suspend fun report(
        beReportId: String,
        reportObj: String,
        reportReason: String,
        reportContent: String,
        imageList: List<ImageBean>?
    ): ApiResponse<Any> {
        // Each ImageBean becomes a single-key map holding only its imageUrl. A null list stays
        // null, and an empty list maps to an empty list, which the check below then skips.
        val imageListMap = imageList?.map { mapOf("imageUrl" to it.imageUrl) }
        // Empty strings are dropped, so a call with all-empty strings and no images sends an empty
        // map.
        val params = mutableMapOf<String, Any>().apply {
            if (!imageListMap.isNullOrEmpty()) {
                put("imageList", imageListMap)
            }
            if (reportContent.isNotEmpty()) {
                put("reportContent", reportContent)
            }
            if (reportReason.isNotEmpty()) {
                put("reportReason", reportReason)
            }
            if (reportObj.isNotEmpty()) {
                put("reportObj", reportObj)
            }
            if (beReportId.isNotEmpty()) {
                put("beReportId", beReportId)
            }
        }
        return executeHttp { mService.report(params) }
    }

    /**
     * 意见反馈
     */
    suspend fun feedback(
        content: String,
        feedbackImages: List<Map<String, String>>?,
        typeId: Int
    ): ApiResponse<Any> {
        val params = mutableMapOf<String, Any>().apply {
            if (!feedbackImages.isNullOrEmpty()) {
                put("feedbackImages", feedbackImages)
            }
            if (content.isNotEmpty()) {
                put("content", content)
            }
            // The type is sent on every call, even when content and images are both absent.
            put("type", typeId)
        }
        return executeHttp { mService.feedback(params) }
    }

    suspend fun getPushStates(): ApiResponse<PushStatesBean> = executeHttp { mService.getPushStates() }

    suspend fun modifyPushState(pushTypeId: Int): ApiResponse<Any> =
        executeHttp { mService.modifyPushState(pushTypeId) }

    /**
     * This is null until the first read. After that it is the one cached set used by
     * getSearchHistory, addSearchHistory and clearSearchHistory.
     */
    private var searchHistory: LinkedHashSet<String>? = null
    /**
     * Returns the cached mutable set itself. A caller that modifies it changes the cache but not
     * MMKV, until the next addSearchHistory writes the set back.
     */
    fun getSearchHistory(): MutableSet<String> {
        if (searchHistory != null) {
            return searchHistory!!
        }
        val mmkv = MMKV.defaultMMKV()
        val historyJson = mmkv.decodeString("searchHistory", "")
        // A missing or empty stored string gives a new empty set.
        val set: LinkedHashSet<String> =
            if (historyJson.isNullOrEmpty()) LinkedHashSet() else GsonUtils.paresToSet(historyJson)
        searchHistory = set
        return searchHistory!!
    }

    fun addSearchHistory(keyword: String) {
        // Loads the stored history first, so the write below does not replace the saved entries
        // with only the new keyword.
        if (searchHistory == null) {
            getSearchHistory()
        }
        // Adding a keyword that is already present keeps it in its original position and creates
        // no duplicate.
        searchHistory?.add(keyword)
        searchHistory?.also {
            // The whole set is serialized again on each add, and nothing here limits its size.
            MMKV.defaultMMKV().encode("searchHistory", GsonUtils.toJSON(it))
        }
    }

    fun clearSearchHistory() {
        // The cached set is cleared in place rather than set to null, so a set returned earlier by
        // getSearchHistory also becomes empty. If the history was never loaded, only the stored
        // key is removed.
        MMKV.defaultMMKV().removeValueForKey("searchHistory")
        searchHistory?.clear()
    }

    suspend fun isBindAccount(openId: String, type: String): ApiResponse<Boolean> =
        executeHttp { mService.isBindAccount(openId, type) }

    /**
     * bindType, which defaults to 1, is sent under "type", while the type argument is sent as
     * "platform"; "scene" is fixed.
     */
    suspend fun bindAccount(openId: String, nickname: String = "", type: String, bindType: Int = 1) =
        executeHttp {
            mService.bindingAccount(
                mapOf(
                    "type" to bindType,
                    "openId" to openId,
                    "platform" to type,
                    "scene" to "pico",
                    "wxNickname" to nickname
                )
            )
        }

    /**
     * These return types are inferred from the matching ApiService declarations.
     */
    suspend fun getActivityList() = executeHttp { mService.getActivityList() }
    suspend fun getTopActivity() = executeHttp { mService.getTopActivity() }
    suspend fun getHistoryActivityList(page: Int, pageSize: Int) =
        executeHttp { mService.historyActivityList(page, pageSize) }

    companion object {
        private val TAG: String = CommonRepository::class.java.simpleName
    }
}
