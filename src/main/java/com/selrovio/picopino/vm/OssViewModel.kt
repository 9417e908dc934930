/*
 * Uploads local files either straight to Alibaba Cloud OSS or through an upload address and auth
 * obtained from the repository, and turns the results into callbacks or a suspend result. For
 * direct OSS uploads, the endpoint config and STS credentials are fetched from OssRepository,
 * combined into an OSSClient, and the Uri content is put under a generated object key. Progress, a
 * public URL on success, or a localized failure message come back through lambdas. The image and
 * video auth paths fetch an upload address and auth first, then hand the file path and an
 * AliCallback to the repository. One lazily built instance is shared, so currentToken and
 * aliCallback are shared by every caller.
 */
package com.selrovio.picopino.vm

import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.talsavio.network.entity.ApiFailedResponse
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.entity.ApiSuccessResponse
import com.selrovio.aliyunlib.OssClientBuild
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.FileUtils
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.OssConfig
import com.selrovio.picopino.bean.OssImageAuthToken
import com.selrovio.picopino.bean.OssSecurity
import com.selrovio.picopino.bean.OssVideoAuthToken
import com.selrovio.picopino.net.AliCallback
import com.selrovio.picopino.net.repository.OssRepository
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class OssViewModel : BaseViewModel() {

    companion object {
        /**
         * Created on the first getInstance call and reused for the rest of the process.
         */
        private val shared by lazy { OssViewModel() }

        @JvmStatic
        fun getInstance() = shared
    }

    private val repository by lazy {
        OssRepository()
    }

    /**
     * Written just before each auth-based image upload starts, and read only when that upload
     * reports success. A later call overwrites it, so an earlier upload still running would report
     * the newer token.
     */
    private var currentToken: ApiSuccessResponse<OssImageAuthToken>? = null
    private var aliCallback: AliCallback? = null

    /**
     * zip pairs the first successful config with the first successful STS response. If either
     * request fails, its flow emits nothing, zip completes without a pair, and none of the three
     * lambdas is ever called.
     */
    suspend fun startUploadByOss(
        uri: Uri,
        requestProgress: (currentSize: Long, totalSize: Long) -> Unit,
        requestSuccess: (response: ApiSuccessResponse<String>) -> Unit,
        requestFail: (response: ApiFailedResponse<String>) -> Unit
    ) {
        // only successful config and STS responses are combined into a client
        flow { emit(repository.getOssConfig()) }
            .filter { it is ApiSuccessResponse }
            .zip(flow {
                emit(
                    repository.getOssSTS()
                )
            }.filter { it is ApiSuccessResponse }) { o, t ->
                getOssClient(o.data!!, t.data!!)
            }.collect { result ->
                uploadFile(result, uri, requestProgress, requestSuccess, requestFail)
            }
    }

    /**
     * 上传一张图片，返回图片地址；取不到配置或 STS、或上传失败时返回失败
     */
    suspend fun uploadImage(uri: Uri): ApiResponse<String> {
        // The two requests run one after the other. A null data from either one ends the call with
        // a failure response, and no upload is attempted.
        val config = repository.getOssConfig().data
        val security = repository.getOssSTS().data
        if (config == null || security == null) {
            return ApiFailedResponse(0, MyApp.mInstance.getString(R.string.upload_failed))
        }
        // Suspends until uploadFile calls either its success or its failure lambda; both resume
        // with the response unchanged, and progress is discarded.
        return suspendCancellableCoroutine { cont ->
            uploadFile(getOssClient(config, security), uri, { _, _ -> }, { cont.resume(it) }, { cont.resume(it) })
        }
    }

    suspend fun startUploadImageByAuth(
        path: String,
        requestProgress: (currentSize: Long, totalSize: Long) -> Unit,
        requestSuccess: (response: ApiSuccessResponse<OssImageAuthToken>) -> Unit,
        requestFail: (msg: String) -> Unit
    ) {
        // The success lambda ignores whatever AliCallback passes to it and reports currentToken
        // instead, which is assigned below before the upload begins.
        aliCallback = AliCallback({ currentToken?.run { requestSuccess(this) } },
            requestFail,
            requestProgress)
        val token: ApiResponse<OssImageAuthToken> = repository.getImageOssAuth()
        val result = token.data
        // If the auth response carries no data, nothing is uploaded and no lambda is invoked.
        result?.run {
            currentToken = ApiSuccessResponse(this)
            repository.uploadImage(
                path,
                uploadAddress,
                uploadAuth,
                aliCallback as AliCallback
            )
        }
    }

    suspend fun startUploadVideoByAuth(
        title: String,
        videoPath: String,
        coverUrl: String,
        requestSuccess: (response: ApiSuccessResponse<OssVideoAuthToken>) -> Unit,
        requestProgress: (currentSize: Long, totalSize: Long) -> Unit,
        requestFail: (msg: String) -> Unit
    ) {
        // Failed auth responses are filtered out silently, and so is a success whose data is null.
        // In those cases requestFail is not called.
        flow { emit(repository.getVideoOssAuth(title, videoPath, coverUrl)) }
            .filter { it is ApiSuccessResponse }
            .collect { ot ->
                val result = ot.data
                result?.run {
                    repository.uploadVideo(
                        videoPath,
                        uploadAddress,
                        uploadAuth,
                        AliCallback(
                            { requestSuccess(ApiSuccessResponse(result)) },
                            requestFail,
                            requestProgress
                        )
                    )
                }
            }
    }

    /**
     * 构建OSSClient
     */
    private fun getOssClient(ossConfig: OssConfig, ossSecurity: OssSecurity): OSSClient {
        // Each STS field is copied into the builder, and the client is built with the application
        // context.
        val oss = OssClientBuild()
        oss.setEndpoint(ossConfig.endpoint)
        oss.setStsServer(ossSecurity.AccessKeyId)
        oss.setSecretKeyId(ossSecurity.AccessKeySecret)
        oss.setSecurityToken(ossSecurity.SecurityToken)
        return oss.build(MyApp.mInstance)
    }

    /**
     * 调用OSS API对objectName以及文件进行上传并处理
     */
    private fun uploadFile(
        ossClient: OSSClient,
        uri: Uri,
        requestProgress: (currentSize: Long, totalSize: Long) -> Unit,
        requestSuccess: (response: ApiSuccessResponse<String>) -> Unit,
        requestFail: (response: ApiFailedResponse<String>) -> Unit
    ) {
        // Object key is "img/" + MD5 of the Uri's file name + current time in milliseconds +
        // ".png", in bucket "toursdata". For example, a hash H uploaded at time 1234 gives the key
        // img/H1234.png, so uploading the same file twice gives two different keys.
        val put = PutObjectRequest(
            "toursdata", "img/" + FileUtils.getMD5ByFileName(
                FileUtils.getFileNameToUri(
                    MyApp.mInstance,
                    uri
                )
            ) + System.currentTimeMillis() + ".png", uri
        )
        put.progressCallback =
            OSSProgressCallback { request, currentSize, totalSize ->
                requestProgress(currentSize, totalSize)
            }
        //上传操作
        ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The caller receives a URL built from a fixed host prefix and the uploaded
                // object's key.
                val callUrl = "https://img.uploads.example/" + request?.objectKey
                Log.d("uploadFile", "图片上传完成:$callUrl")
                requestSuccess(ApiSuccessResponse(callUrl))
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // Client and service exception details are dropped; the caller only gets code 0
                // and the upload_failed string.
                requestFail(ApiFailedResponse(0, MyApp.mInstance.getString(R.string.upload_failed)))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Releases whatever the repository holds once this model is cleared.
        repository.cleared()
    }

}
