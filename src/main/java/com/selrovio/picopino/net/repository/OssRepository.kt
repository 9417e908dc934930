package com.selrovio.picopino.net.repository

import com.selrovio.picopino.bean.OssConfig
import com.selrovio.picopino.bean.OssImageAuthToken
import com.selrovio.picopino.bean.OssSecurity
import com.selrovio.picopino.bean.OssVideoAuthToken
import com.selrovio.picopino.net.AliCallback
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.net.RetrofitClient
import com.talsavio.network.entity.ApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.Okio
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * 上传凭证与上传：凭证来自接口；上传是把文件内容 PUT 到 uploadAddress，
 * 请求头 Authorization 带 uploadAuth。
 */
class OssRepository : BaseRepository() {

    private val mService: ApiService by lazy { RetrofitClient.service }

    private val uploadClient: OkHttpClient by lazy {
        OkHttpClient.Builder().writeTimeout(5, TimeUnit.MINUTES).build()
    }

    /** 进行中的上传，cleared() 时取消 */
    private val calls = mutableSetOf<Call>()

    suspend fun getOssConfig(): ApiResponse<OssConfig> = executeHttp { mService.getOssConfig() }

    suspend fun getOssSTS(): ApiResponse<OssSecurity> = executeHttp { mService.getOssSTS() }

    suspend fun getImageOssAuth(): ApiResponse<OssImageAuthToken> = executeHttp { mService.getImageOssAuth() }

    suspend fun getVideoOssAuth(title: String, videoPath: String, coverUrl: String): ApiResponse<OssVideoAuthToken> =
        executeHttp { mService.getVideoOssAuth(title, File(videoPath).name, coverUrl) }

    suspend fun uploadImage(path: String, uploadAddress: String, uploadAuth: String, callback: AliCallback) =
        upload(path, "image/*", uploadAddress, uploadAuth, callback)

    suspend fun uploadVideo(videoPath: String, uploadAddress: String, uploadAuth: String, callback: AliCallback) =
        upload(videoPath, "video/*", uploadAddress, uploadAuth, callback)

    /**
     * 进度在上传线程回调；结束后在调用方的协程里回调 onSuccess 或 onFail，各一次。
     */
    private suspend fun upload(
        path: String,
        type: String,
        uploadAddress: String,
        uploadAuth: String,
        callback: AliCallback
    ) {
        val file = File(path)
        if (!file.isFile) {
            callback.onFail("file not found: $path")
            return
        }
        val request = try {
            Request.Builder()
                .url(uploadAddress)
                .header("Authorization", uploadAuth)
                .put(ProgressBody(file, MediaType.parse(type), callback.requestProgress))
                .build()
        } catch (e: IllegalArgumentException) {
            callback.onFail(e.message ?: "bad upload address")
            return
        }
        val call = uploadClient.newCall(request)
        synchronized(calls) { calls += call }
        val error: String? = try {
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resume(e.message ?: e.javaClass.simpleName)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.use {
                            cont.resume(if (it.isSuccessful) null else "HTTP ${it.code()}")
                        }
                    }
                })
            }
        } finally {
            synchronized(calls) { calls -= call }
        }
        if (error == null) callback.onSuccess() else callback.onFail(error)
    }

    fun cleared() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }

    /** 按块写出文件并报告已写字节数 */
    private class ProgressBody(
        private val file: File,
        private val type: MediaType?,
        private val progress: (current: Long, total: Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = type

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            Okio.source(file).use { source ->
                val buffer = sink.buffer()
                while (true) {
                    val read = source.read(buffer, 8192)
                    if (read == -1L) break
                    sink.flush()
                    written += read
                    progress(written, total)
                }
            }
        }
    }
}
