package com.talsavio.network

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrovio.commonlib.IUiView
import com.talsavio.network.entity.ApiEmptyResponse
import com.talsavio.network.entity.ApiErrorResponse
import com.talsavio.network.entity.ApiFailedResponse
import com.talsavio.network.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "launchFlow"

/**
 * 执行请求，再在调用方的协程上下文里按结果调用回调；任何结果之后都调用 onComplete。
 */
suspend fun <T> launchFlow(
    request: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    val listener = ResultBuilder<T>().apply(listenerBuilder)
    val response = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiErrorResponse(e)
    }
    when (response) {
        is ApiFailedResponse -> {
            Log.w(TAG, "failed: ${response.errorCode} ${response.errorMsg}")
            listener.onFailed(response.errorCode, response.errorMsg)
        }
        is ApiErrorResponse -> {
            Log.w(TAG, "error", response.throwable)
            listener.onError(response.throwable)
        }
        is ApiEmptyResponse -> listener.onDataEmpty()
        else -> {
            val data = response.data
            if (data == null) listener.onDataEmpty() else listener.onSuccess(data)
        }
    }
    listener.onComplete()
}

/**
 * 在 owner 的 lifecycleScope 中执行 launchFlow。
 */
fun <T> LifecycleOwner.launchAndCollect(
    block: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
): Job = lifecycleScope.launch { launchFlow(block, listenerBuilder) }

/**
 * 显示加载框，执行 block，结束（含异常与取消）后关闭加载框。
 */
fun IUiView.launchWithLoading(block: suspend () -> Unit): Job = lifecycleScope.launch {
    showLoading()
    try {
        block()
    } finally {
        dismissLoading()
    }
}
