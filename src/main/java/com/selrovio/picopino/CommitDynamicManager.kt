/*
 * Uploads a post's media to object storage, then commits the post and announces it. For a video,
 * the cover image is uploaded unless it already exists, then the video, then commitVideo. For
 * images, each picture is compressed and uploaded one at a time through recursion, then
 * commitImage sends the whole list. Progress goes to uploadProgress as a running count, -1 after a
 * successful commit and -2 after a reported failure. On success, a locally built
 * DynamicDetailsBean is emitted on the shared flow. Both public upload methods reset the shared
 * counters currentTotalSize and completeSize, so two uploads must not run at once.
 */
package com.selrovio.picopino

import androidx.lifecycle.viewModelScope
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.showToast
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.bean.UploadImageBean
import com.selrovio.picopino.bean.UploadVideoBean
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.OssViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

/**
 * One instance is created lazily on first access to the companion and shared by every caller, so
 * progress and publish flows are observed from a single place.
 */
class CommitDynamicManager : BaseViewModel() {
    companion object {
        val instance: CommitDynamicManager by lazy { CommitDynamicManager() }

        // the property's getter already has the JVM name getInstance
        @JvmName("sharedInstance")
        fun getInstance() = instance
    }

    /**
     * Holds the total from the latest progress callback for the file now uploading. It is folded
     * into completeSize when that file finishes, so the reported progress keeps growing across
     * files.
     */
    private var currentTotalSize = 0L
    private var completeSize = 0L

    private val ossVm by lazy { OssViewModel() }
    private val dynamicViewModel by lazy { DynamicViewModel() }

    /**
     * Null until an upload starts, then 0, then completeSize plus current progress. -1 means
     * committed and -2 means a step failed, so collectors must treat negative values as status
     * codes.
     */
    private val _uploadProgress = MutableStateFlow<Long?>(null)
    val uploadProgress: StateFlow<Long?> = _uploadProgress

    // 发布成功的动态只送达一次，新订阅者收不到旧的
    private val _dynamicPublishState = MutableSharedFlow<DynamicDetailsBean?>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends here. With no collector at the moment of emission, the item is
     * dropped.
     */
    val mDynamicPublishStateFlow: SharedFlow<DynamicDetailsBean?> = _dynamicPublishState

    /**
     * If coverImageBean is already set, the cover upload is skipped and the flow goes straight to
     * the video. Otherwise the cover is uploaded first, and its ImageBean, built from the local
     * file plus the returned id and URL, is stored on the bean before uploadVideo runs.
     */
    fun uploadAndCommitVideo(uploadVideoBean: UploadVideoBean) {
        currentTotalSize = 0
        completeSize = 0

        _uploadProgress.value = 0L
        viewModelScope.launch {
            if (uploadVideoBean.coverImageBean != null) {
                uploadVideo(uploadVideoBean = uploadVideoBean)
            } else {
                ossVm.startUploadImageByAuth(
                    uploadVideoBean.coverPath,
                    { progress, total ->
                        //待上传图片的总大小
                        currentTotalSize = total
                        // Example: completeSize 0, cover total 200, progress 150 gives 150. During
                        // the video, completeSize is 200, so a video progress of 300 reports 500.
                        _uploadProgress.value = completeSize + progress
                    },
                    {
                        // If the response carries no data, the chain stops here and uploadProgress
                        // is left at its last value.
                        it.data?.let { ossResp ->
                            completeSize += currentTotalSize
                            FileUtils.getImageParam(uploadVideoBean.coverPath).let { imageBean ->
                                imageBean.imageId = ossResp.imageId
                                imageBean.imageUrl = ossResp.imageURL
                                imageBean.path = uploadVideoBean.coverPath
                                uploadVideoBean.coverImageBean = imageBean

                                uploadVideo(uploadVideoBean = uploadVideoBean)
                            }
                        }
                    }, {
                        _uploadProgress.value = -2L
                        showToast(MyApp.mInstance.getString(R.string.upload_cover_failed))
                    }
                )
            }
        }
    }

    /**
     * Requires coverImageBean to be set, because its imageUrl is dereferenced with !!. If
     * uploadCompleteVideoBean is already present, the upload is skipped and the post is committed
     * directly.
     */
    private fun uploadVideo(uploadVideoBean: UploadVideoBean) {
        viewModelScope.launch {
            if (uploadVideoBean.uploadCompleteVideoBean != null) {
                commit(uploadVideoBean)
            } else {
                ossVm.startUploadVideoByAuth(
                    uploadVideoBean.title,
                    uploadVideoBean.videoPath,
                    uploadVideoBean.coverImageBean!!.imageUrl,
                    {
                        // The finished video's size is added before data is checked, unlike the
                        // cover path, which adds it only inside the data branch.
                        completeSize += currentTotalSize

                        it.data?.let { ossResp ->
                            uploadVideoBean.uploadCompleteVideoBean =
                                uploadVideoBean.videoBean.apply {
                                    videoId = ossResp.videoId
                                }

                            commit(uploadVideoBean = uploadVideoBean)
                        }
                    },
                    { progress, total ->
                        //待上传视频的总大小
                        currentTotalSize = total
                        _uploadProgress.value = completeSize + progress
                    },
                    {
                        showToast(MyApp.mInstance.getString(R.string.upload_video_failed))
                        _uploadProgress.value = -2L

                    }
                )
            }
        }
    }

    /**
     * Emits 0 through 100 into uploadProgress every 500 ms, which is 101 values over about 50
     * seconds. It does not touch the size counters.
     */
    fun testProgress() {
        viewModelScope.launch {
            flow<Int> {
                var progress = 0
                while (true) {
                    emit(progress++)
                    delay(500)
                    if (progress > 100) {
                        break
                    }
                }
            }.onEach {
                _uploadProgress.value = it.toLong()
            }.collect()
        }
    }

    //需要先对图片进行压缩
    fun uploadImageList(uploadImageBean: UploadImageBean) {
        currentTotalSize = 0
        completeSize = 0

        _uploadProgress.value = 0L
        // Assumes uploadList is non-empty. uploadImage reads index 0 without checking.
        uploadImage(uploadImageBean)
    }

    private fun uploadImage(uploadImageBean: UploadImageBean) {
        // The element must be a MediaBean, or the cast throws.
        val mediaBean = uploadImageBean.uploadList[0] as MediaBean
        viewModelScope.launch {
            // Each picture is compressed into the app's image directory before upload. Paths that
            // are blank or end in .gif (case-insensitive) are filtered out of compression. Only
            // one path is loaded, so index 0 is the result.
            val compressedFile = Luban.with(MyApp.mInstance)
                .setTargetDir(FileUtils.getImageFilesPath(MyApp.mInstance))
                .filter {
                    !(it.isNullOrBlank() || it.lowercase().endsWith(".gif"))
                }.load(mediaBean.path).get()

            ossVm.startUploadImageByAuth(
                compressedFile[0].path,
                { progress, total ->
                    //待上传图片的总大小
                    currentTotalSize = total
                    _uploadProgress.value = completeSize + progress
                },
                {
                    it.data?.let { ossResp ->
                        completeSize += currentTotalSize
                        // Pins progress to the exact file boundary once an image completes.
                        _uploadProgress.value = completeSize
                        FileUtils.getImageParam(compressedFile[0].path).let { imageBean ->
                            imageBean.imageUrl = ossResp.imageURL
                            imageBean.imageId = ossResp.imageId

                            // Moving the item from uploadList to uploadCompleteList keeps upload
                            // order. Example: with three pictures, uploadImage runs three times,
                            // and then commit runs with the first finished image as cover.
                            uploadImageBean.uploadList.remove(mediaBean)
                            uploadImageBean.uploadCompleteList.add(imageBean)

                            if (uploadImageBean.uploadList.size > 0) {
                                uploadImage(uploadImageBean)
                            } else {
                                commit(uploadImageBean.uploadCompleteList[0], uploadImageBean)
                            }
                        }
                    }
                }, {
                    // A failure stops the recursion. Images already uploaded stay in
                    // uploadCompleteList, and the remaining ones stay in uploadList.
                    _uploadProgress.value = -2L

                    showToast(MyApp.mInstance.getString(R.string.upload_failed))
                }
            )
        }
    }

    /**
     * Both the cover's imageId and uploadCompleteVideoBean are dereferenced with !!, so they must
     * be set by the earlier upload steps.
     */
    private fun commit(uploadVideoBean: UploadVideoBean) {
        viewModelScope.launch {
            launchFlow(
                {
                    dynamicViewModel.commitVideo(
                        uploadVideoBean.lon,
                        uploadVideoBean.lat,
                        uploadVideoBean.location,
                        uploadVideoBean.title,
                        uploadVideoBean.desc,
                        uploadVideoBean.coverImageBean!!.imageId,
                        uploadVideoBean.relatedTopic,
                        uploadVideoBean.uploadCompleteVideoBean!!,
                        uploadVideoBean.musicId,
                        uploadVideoBean.musicName
                    )
                }
            ) {
                setOnSuccess {
                    showToast(MyApp.mInstance.getString(R.string.publish_moment_successfully))

                    // Set before the null check on the result, so the success status appears even
                    // when no feed item is emitted.
                    _uploadProgress.value = -1L

                    //生成DynamicDetailsBean并发布
                    it?.let {
                        videoDynamicPublishSuccess(uploadVideoBean, it)
                    }
                }
                // A null message skips the toast, but the failure status is still set.
                setOnFailed { _, msg ->
                    msg?.let {
                        showToast(it)
                    }

                    _uploadProgress.value = -2L
                }
            }
        }
    }

    /**
     * Sends the whole uploadCompleteList; cover only supplies the imageId.
     */
    private fun commit(
        cover: ImageBean,
        uploadImageBean: UploadImageBean
    ) {
        viewModelScope.launch {
            launchFlow(
                {
                    dynamicViewModel.commitImage(
                        uploadImageBean.lon,
                        uploadImageBean.lat,
                        uploadImageBean.location,
                        uploadImageBean.title,
                        uploadImageBean.desc,
                        cover.imageId,
                        uploadImageBean.relatedTopic,
                        uploadImageBean.uploadCompleteList
                    )
                }
            ) {
                setOnSuccess {
                    showToast(MyApp.mInstance.getString(R.string.publish_moment_successfully))

                    _uploadProgress.value = -1L

                    //生成DynamicDetailsBean并发布
                    it?.let {
                        imageDynamicPublishSuccess(uploadImageBean, it)
                    }
                }
                setOnFailed { _, msg ->
                    msg?.let {
                        showToast(it)
                    }

                    _uploadProgress.value = -2L
                }
            }
        }
    }

    /**
     * Builds a feed item from local data so it can be shown before the server returns details.
     * fileUrl is the local file path, not a remote URL.
     */
    private fun videoDynamicPublishSuccess(uploadVideoBean: UploadVideoBean, dynamicId: Int) {
        // The server-returned id is used for both id and customerVideoId. The localized "just"
        // string fills both time fields.
        val dynamicDetailsBean = DynamicDetailsBean().apply {
            duration = uploadVideoBean.videoBean.duration
            fileUrl = uploadVideoBean.videoPath

            musicName = uploadVideoBean.musicName ?: ""
            publishedAt = MyApp.mInstance.getString(R.string.just)
            createdAt = MyApp.mInstance.getString(R.string.just)
            relatedTopicList = uploadVideoBean.relatedTopic
            this.title = uploadVideoBean.title
            this.description = uploadVideoBean.desc ?: ""
            id = dynamicId
            customerVideoId = dynamicId
            type = "video"
        }

        // A fresh ImageBean carries only width, height and URL, so the cover's imageId is not
        // copied into the feed item.
        uploadVideoBean.coverImageBean?.let {
            dynamicDetailsBean.coverResp = ImageBean(
                width = it.width,
                height = it.height,
                imageUrl = it.imageUrl
            )
        }

        //复制用户信息
        UserViewModel.instance.getUserByDB()?.let {
            // If no user is stored or attr is null, the author fields keep their defaults.
            it.attr?.let { user ->
                dynamicDetailsBean.customerId = user.customerId

                dynamicDetailsBean.faceUrl = user.faceUrl

                dynamicDetailsBean.nickName = user.nickname
            }
        }

        // The result of tryEmit is ignored.
        _dynamicPublishState.tryEmit(dynamicDetailsBean)
    }

    private fun imageDynamicPublishSuccess(uploadImageBean: UploadImageBean, dynamicId: Int) {
        // Unlike the video item, no duration, fileUrl or music fields are set here.
        val dynamicDetailsBean = DynamicDetailsBean().apply {

            publishedAt = MyApp.mInstance.getString(R.string.just)
            createdAt = MyApp.mInstance.getString(R.string.just)
            relatedTopicList = uploadImageBean.relatedTopic
            this.title = uploadImageBean.title
            this.description = uploadImageBean.desc ?: ""
            id = dynamicId
            customerVideoId = dynamicId
            type = "image"
        }

        // With an empty list, coverResp and images keep their defaults.
        if (uploadImageBean.uploadCompleteList.isNotEmpty()) {
            val it = uploadImageBean.uploadCompleteList[0]

            dynamicDetailsBean.coverResp = ImageBean(
                width = it.width,
                height = it.height,
                imageUrl = it.imageUrl
            )

            // images refers to the same list instance as uploadCompleteList, so later changes to
            // that list also appear in the emitted item.
            dynamicDetailsBean.images = uploadImageBean.uploadCompleteList
        }

        //复制用户信息
        UserViewModel.instance.getUserByDB()?.let {
            it.attr?.let { user ->
                dynamicDetailsBean.customerId = user.customerId

                dynamicDetailsBean.faceUrl = user.faceUrl

                dynamicDetailsBean.nickName = user.nickname
            }
        }

        _dynamicPublishState.tryEmit(dynamicDetailsBean)
    }
}
