/*
 * Fetches the activity list, the top activity and a page of history activities from
 * CommonRepository in viewModelScope coroutines, publishing each result to its own
 * MutableStateFlow. The list and history flows are set and then reset to null at once, so they act
 * as one-shot events. The top activity flow keeps its last value.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.picopino.bean.ActivityItem
import com.selrovio.picopino.bean.HistoryActivityItem
import com.selrovio.picopino.net.repository.CommonRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActivityCenterViewModel : BaseViewModel() {
    private val repository by lazy { CommonRepository() }

    private val _activityListState = MutableStateFlow<List<ActivityItem>?>(null)
    val activityListState: SharedFlow<List<ActivityItem>?> = _activityListState

    private val _topActivityState = MutableStateFlow<ActivityItem?>(null)
    val topActivityState: SharedFlow<ActivityItem?> = _topActivityState

    private val _historyActivityListState = MutableStateFlow<HistoryActivityItem?>(null)
    val historyActivityListState: StateFlow<HistoryActivityItem?> = _historyActivityListState

    fun getActivityList() {
        viewModelScope.launch {
            launchFlow({
                repository.getActivityList()
            }) {
                setOnSuccess {
                    _activityListState.value = it
                    // Resetting to null lets an identical list fetched later emit again, since
                    // StateFlow skips equal values; collectors should ignore null.
                    _activityListState.value = null // 重置

                }
                setOnComplete {
                    // Emits an empty list and then null, so the completion callback also sends
                    // collectors a non-null signal.
                    _activityListState.value = listOf()
                    _activityListState.value = null // 重置
                }
            }
        }
    }

    fun getTopActivity() {
        viewModelScope.launch {
            launchFlow({
                repository.getTopActivity()
            }) {
                setOnSuccess {
                    // With no reset, new collectors get the latest item, and fetching an equal
                    // item again does not re-emit.
                    _topActivityState.value = it
                }
            }
        }
    }

    /**
     * page and pageSize go to the repository unchanged.
     */
    fun getHistoryActivity(page: Int, pageSize: Int) {
        viewModelScope.launch {
            launchFlow({
                repository.getHistoryActivityList(page, pageSize)
            }) {
                setOnSuccess {
                    _historyActivityListState.value = it
                    _historyActivityListState.value = null // 重置
                }
            }
        }
    }
}
