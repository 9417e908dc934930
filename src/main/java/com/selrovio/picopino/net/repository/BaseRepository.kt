package com.selrovio.picopino.net.repository

import com.talsavio.network.entity.ApiEmptyResponse
import com.talsavio.network.entity.ApiErrorResponse
import com.talsavio.network.entity.ApiFailedResponse
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.CancellationException

open class BaseRepository {

    /**
     * 执行请求并把信封换成结果：errorCode 0 为成功，data 为空或空集合为空数据，
     * 其他 errorCode 为失败，异常为错误。
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ApiErrorResponse(e)
        }
        if (response is ApiSuccessResponse || response is ApiFailedResponse
            || response is ApiEmptyResponse || response is ApiErrorResponse
        ) return response
        if (response.errorCode != 0) return ApiFailedResponse(response.errorCode, response.errorMsg)
        val data = response.data
        return if (data == null || (data is Collection<*> && data.isEmpty())) ApiEmptyResponse()
        else ApiSuccessResponse(data)
    }
}
