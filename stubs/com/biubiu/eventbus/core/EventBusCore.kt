// Replaces com.biubiu.eventbus (not served): events by name over MutableSharedFlow, observed per lifecycle.
package com.biubiu.eventbus.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBusCore : ViewModel() {

    // 普通事件: 只发给正在收听的观察者
    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    // 粘性事件: 重放最后一个值
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        val flows = if (isSticky) stickyEventFlows else eventFlows
        flows.getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /**
     * Calls [onReceived] on [dispatcher] for each event named [eventName] once [owner] is at least
     * [minState]: an event posted while the owner is below it (a screen under another one) waits
     * until the owner comes back; with [isSticky] the last event posted before is delivered too.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ): Job = owner.lifecycleScope.launch(dispatcher) {
        flowOf(eventName, isSticky).collect { value ->
            owner.lifecycle.withStateAtLeast(minState) { onReceived(value as T) }
        }
    }

    /** Sends [value] to the observers of [eventName], after [timeMillis] when that is above 0. */
    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        viewModelScope.launch {
            if (timeMillis > 0) delay(timeMillis)
            flowOf(eventName, false).emit(value)
            flowOf(eventName, true).emit(value)
        }
    }
}
