package com.talsavio.network

/**
 * launchFlow 的回调集合。每个回调既可写成属性 `onSuccess = {}`，也可写成 `setOnSuccess {}`；
 * 属性的 JVM setter 改名，避免与同名函数冲突。
 */
class ResultBuilder<T> {
    @set:JvmName("onSuccess")
    var onSuccess: (data: T) -> Unit = {}

    @set:JvmName("onFailed")
    var onFailed: (errorCode: Int?, errorMsg: String?) -> Unit = { _, _ -> }

    @set:JvmName("onError")
    var onError: (e: Throwable) -> Unit = {}

    @set:JvmName("onComplete")
    var onComplete: () -> Unit = {}

    @set:JvmName("onDataEmpty")
    var onDataEmpty: () -> Unit = {}

    fun setOnSuccess(onSuccess: (data: T) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun setOnFailed(onFailed: (errorCode: Int?, errorMsg: String?) -> Unit) {
        this.onFailed = onFailed
    }

    fun setOnError(onError: (e: Throwable) -> Unit) {
        this.onError = onError
    }

    fun setOnComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnDataEmpty(onDataEmpty: () -> Unit) {
        this.onDataEmpty = onDataEmpty
    }
}
