package com.talsavio.network.entity

/**
 * 接口返回的信封 {"errorCode":0,"errorMsg":"","data":...}，Gson 直接生成本类；
 * 仓库层再把它换成下面的成功、失败、空数据或异常结果。
 */
open class ApiResponse<out T>(
    val data: T? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
)

class ApiSuccessResponse<T>(data: T) : ApiResponse<T>(data)

class ApiFailedResponse<T>(errorCode: Int?, errorMsg: String?) : ApiResponse<T>(null, errorCode, errorMsg)

/** 成功但 data 为空或为空集合 */
internal class ApiEmptyResponse<T> : ApiResponse<T>()

/** 请求过程抛出的异常 */
internal class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>()
