/*
 * Builds a post from either a video editing project or a set of picked images, then hands the
 * upload off to the home screen. When the intent carries a project JSON path, the project is
 * composed into an mp4 while a progress ring in the media grid tracks it. When composing ends, the
 * first frame is saved as the default cover. Otherwise picked images fill a three-column grid, and
 * a footer cell either adds more images or opens the cover editor for a video. On commit the input
 * is checked and sent through DynamicViewModel. On success an upload bean is posted on an
 * application-scoped event bus, HomeActivity is started and this screen finishes.
 */
package com.selrovio.picopino.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.svideo.common.utils.DateTimeUtils
import com.aliyun.svideo.editor.publish.CoverEditActivity
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.common.struct.project.AliyunEditorProject
import com.aliyun.svideosdk.common.struct.project.json.ProjectJSONSupportImpl
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.commonlib.bean.VideoBean
import com.selrovio.commonlib.convertToHMS
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.CircleProgressBar
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.bean.UploadImageBean
import com.selrovio.picopino.bean.UploadVideoBean
import com.selrovio.picopino.databinding.ActivityPublishBinding
import com.selrovio.picopino.databinding.ItemPublishMediaBinding
import com.selrovio.picopino.databinding.ItemPublishMediaFooterBinding
import com.selrovio.picopino.databinding.ItemTopicTagBinding
import com.selrovio.picopino.ui.view.LocationSearchPop
import com.selrovio.picopino.vm.DynamicViewModel
import com.xinlan.imageeditlibrary.editimage.EditImageActivityImage
import java.io.File
import java.io.FileOutputStream

/**
 * 发布动态页
 */

class PublishDynamicActivity : BaseActivity<ActivityPublishBinding>(ActivityPublishBinding::inflate) {
    /**
     * Supplies the topic tag list and the publish requests whose success triggers the upload
     * hand-off.
     */
    private val dynamicViewModel: DynamicViewModel by viewModels()
    /**
     * Backing list for the media grid; the grid adapter's models are reassigned to it after each
     * add or remove. In video mode it holds the single video item at index 0.
     */
    internal val mediaList = mutableListOf<MediaBean>()
    internal val locationList = mutableListOf<LocationBean>()
    /**
     * Path of the first frame saved after composing. The video commit is refused until it is set,
     * and it stays the fallback cover when no edited cover exists.
     */
    private var mThumbnailPath: String? = null
    /**
     * Created lazily, so it only exists once initVideoPublish touches it.
     */
    private val mCompose: AliyunVodCompose by lazy { AliyunVodCompose() }
    private var config: String? = null
    /**
     * Set only in initVideoPublish, so reading it in image mode throws; cover selection and
     * uploadVideo are reached only in video mode.
     */
    private lateinit var mOutputPath: String

    private var project: AliyunEditorProject? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoMusicTitle: String? = null
    internal var selectedLocation: LocationBean? = null
    /**
     * Turns true only in onComposeCompleted. While false, commit and cover selection show the
     * transcoding toast, and the video cell keeps its progress ring.
     */
    private var isComplete = false
    /**
     * Cover returned by CoverEditActivity. Later cover edits overwrite this same path, and it
     * takes priority over mThumbnailPath when publishing.
     */
    private var mEditThumbnailPath: String? = null
    /**
     * Decides what the footer cell means: cover selection for video, adding images otherwise. It
     * also decides how an edit result is applied.
     */
    internal var isVideoSource = false
    internal var activityTagId: Int = 0
    /**
     * Remembers which image was sent to the editor, so the result handler can find its index and
     * update its path.
     */
    private var editModel: MediaBean? = null

    //当前的pop
    private val searchPop: LocationSearchPop by lazy {
        // The first callback stores the chosen place and updates the label. The second asks for
        // both location permissions, but only while nothing is chosen yet.
        LocationSearchPop(
            this,
            {
                selectedLocation = it
                setSelectedLocationText(it)
            },
            {
                // 未选择位置时才请求定位权限
                if (selectedLocation == null) {
                    mLocationLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            })
    }

    /**
     * Lazily attaches a flexbox layout and divider to tagRv on first use. Clicking a tag toggles
     * it, and any number of tags can be selected at once.
     */
    private val topicAdapter by lazy {
        val layoutManager = FlexboxLayoutManager(this)

        mBinding.tagRv.layoutManager = layoutManager

        mBinding.tagRv.divider {
            setDrawable(R.drawable.divider_custom_shape)
            startVisible = true
            endVisible = false
        }.setup {
            addType<TopicItem>(R.layout.item_topic_tag)
            onBind {
                val model = getModel<TopicItem>()
                getBinding<ItemTopicTagBinding>().nameTv.apply {
                    text = model.name
                    isSelected = model.isSelected
                    setTextColor(getColor(if (model.isSelected) R.color.white else R.color.text_primary_color))
                }
            }

            onClick(R.id.item_ll) {
                val model = getModel<TopicItem>()
                val itemTopicTagBinding = getBinding<ItemTopicTagBinding>()
                // The model and the text view are updated in place without notifying the adapter.
                // The model flag is what getSelectedTopic reads later.
                if (model.isSelected) {
                    model.isSelected = false
                    itemTopicTagBinding.nameTv.isSelected = false
                    itemTopicTagBinding.nameTv.setTextColor(getColor(R.color.text_primary_color))
                } else {
                    model.isSelected = true
                    itemTopicTagBinding.nameTv.isSelected = true
                    itemTopicTagBinding.nameTv.setTextColor(getColor(R.color.white))
                }
            }
        }

    }

    /**
     * A null model puts back the default "add location" text; otherwise the place's poiName is
     * shown.
     */
    internal fun setSelectedLocationText(model: LocationBean?) {
        mBinding.addLocationTv.text =
            if (model == null) getString(com.selrovio.reslib.R.string.add_location) else model.poiName
    }

    //编辑图片
    private val editImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // In video mode the editor wrote over mEditThumbnailPath in place, so refreshing
                // the footer cell (the last item) is enough to show the new cover.
                if (isVideoSource) {
                    mediaAdapter.notifyItemChanged(mediaAdapter.itemCount - 1)
                } else {
                    editModel?.let { model ->
                        val indexOf = mediaList.indexOf(model)
                        // The edited file path replaces the model's path. Image binding prefers
                        // path over uri, so the edited copy is what the grid shows and uploads.
                        val filePath = result.data?.getStringExtra(EditImageActivityImage.EXTRA_OUTPUT)!!
                        model.path = filePath
                        mediaAdapter.notifyItemChanged(indexOf)
                    }
                }
            }
        }

    //追加选择图片
    private val addMoreImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Extra images are appended through initImagePublish, which also rebuilds the
                // footer for the new count.
                val imageList =
                    result.data?.getParcelableArrayListExtra<ScanEntity>("imageList")
                if (!imageList.isNullOrEmpty()) {
                    initImagePublish(imageList)
                }
            }
        }

    //授权定位
    private val mLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isGranted = true
            // Access counts as granted only if every requested permission came back true; an empty
            // result also counts as granted.
            for (value in result.values) {
                if (!value) {
                    isGranted = false
                    break
                }
            }
            if (!isGranted) {
                showLocationFailView()
            }
        }

    /**
     * Receives the cover from CoverEditActivity. The result is stored for publishing and also
     * copied onto the footer model so the footer shows it.
     */
    private val coverSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val thumbnail =
                    data?.getStringExtra("thumbnail")
                mEditThumbnailPath = thumbnail
                mediaAdapter.getModel<FooterModel>(mediaAdapter.itemCount - 1).thumbPath = mEditThumbnailPath
                // Position 1 is the footer in video mode, because the only media item is the video
                // at 0.
                mediaAdapter.notifyItemRangeChanged(1, 1)
            }
        }


    /**
     * Grid of three columns with two view types: a MediaBean cell per media item and a FooterModel
     * cell added by updateFooterView.
     */
    private val mediaAdapter by lazy {
        mBinding.mediaListRv.grid(3)
            .divider {
                setDrawable(R.drawable.image_divider_shape)
            }
            .setup {
                addType<MediaBean>(R.layout.item_publish_media)
                addType<FooterModel>(R.layout.item_publish_media_footer)
                onBind {
                    when (itemViewType) {
                        R.layout.item_publish_media -> onBindViewData(getBinding(), getModel())
                        R.layout.item_publish_media_footer -> onBindFooterView(getBinding(), getModel())
                    }
                }
                onClick(R.id.content_iv) {
                    val model = getModel<MediaBean>()
                    val itemPublishMediaBinding = getBinding<ItemPublishMediaBinding>()
                    if (model.mediaType == MediaBean.MediaType.VIDEO) {
                        startEdiVideo(itemPublishMediaBinding.contentIv, model)
                    } else {
                        startEditImage(itemPublishMediaBinding.contentIv, model)
                    }
                }
                onClick(R.id.delete_iv) {
                    // Video cells hide the delete icon, so only images can be removed here. After
                    // removal the footer is rebuilt, so it comes back once the count drops below
                    // nine.
                    val position = modelPosition
                    mediaList.removeAt(position)
                    models = mediaList
                    updateFooterView()
                }
                onClick(R.id.footer_content_iv) {
                    val itemPublishMediaFooterBinding = getBinding<ItemPublishMediaFooterBinding>()
                    if (isVideoSource) {
                        startSelectCoverActivity(itemPublishMediaFooterBinding.footerContentIv)
                    } else {
                        startSelectSourceActivity()
                    }
                }
            }
    }

    /**
     * singleMode lets at most one place be checked. A click stores the place exactly as a search
     * pick would.
     */
    internal val locationAdapter by lazy {
        val adapter = mBinding.locationRv.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(10, true)
            }
            .setup {
                addType<LocationBean>(R.layout.item_publish_location)
                onClick(R.id.item_ll) {
                    selectedLocation = getModel()
                    setSelectedLocationText(selectedLocation)
                }
            }
        adapter.singleMode = true
        adapter
    }

    internal fun onBindViewData(itemBD: ItemPublishMediaBinding, model: MediaBean) {
        when (model.mediaType) {
            MediaBean.MediaType.VIDEO -> onBindVideoView(itemBD, model)
            MediaBean.MediaType.IMAGE -> onBindImageView(itemBD, model)
            else -> {}
        }
    }

    /**
     * A non-blank thumbPath (set only by cover selection) shows the cover and switches the tip to
     * "edit cover" with no icon. Otherwise the tip reads "add cover" or "add image" by mode.
     */
    internal fun onBindFooterView(itemBD: ItemPublishMediaFooterBinding, model: FooterModel) {
        if (!model.thumbPath.isNullOrBlank()) {
            // Memory and disk caches are skipped because a re-edited cover is written to the same
            // path; a cached copy would keep showing the old image.
            Glide.with(this).load(model.thumbPath).override(300).apply(
                RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(20))
            ).into(itemBD.footerContentIv)
            itemBD.tipsTv.apply {
                setTextColor(ContextCompat.getColor(this@PublishDynamicActivity, R.color.white))
                text = getString(com.selrovio.reslib.R.string.edit_cover)
                setCompoundDrawables(null, null, null, null)
            }
        } else if (isVideoSource) {
            itemBD.tipsTv.text = getString(com.selrovio.reslib.R.string.add_cover)
        } else {
            itemBD.tipsTv.text = getString(com.selrovio.reslib.R.string.add_image)
        }
    }

    //开始选择视频封面
    internal fun startSelectCoverActivity(shareView: View) {
        // The transcoding guard comes first, because CoverEditActivity reads mOutputPath, and that
        // file is only complete after composing ends.
        if (mOutputPath.isBlank()) {
            return
        }
        if (!isComplete) {
            showToast(getString(R.string.file_is_transcoding))
            return
        }

        // 如果没有编辑过，则启动封面选择
        if (mEditThumbnailPath.isNullOrEmpty()) {
            // First visit: pick a frame from the composed video. Its result lands in
            // coverSelectLauncher.
            val intent = Intent(this, CoverEditActivity::class.java)
            intent.putExtra("vidseo_path", mOutputPath)
            coverSelectLauncher.launch(intent)
            return
        }

        //如果已经编辑过了，则直接启动图片的编辑
        val intent = Intent(this, EditImageActivityImage::class.java)
        intent.putExtra(
            EditImageActivityImage.FILE_PATH,
            mEditThumbnailPath
        ) // 文件路径
        intent.putExtra(
            EditImageActivityImage.EXTRA_OUTPUT,
            mEditThumbnailPath
        ) // 输出路径
        editImageLauncher.launch(intent)
    }

    //选择图片源
    internal fun startSelectSourceActivity() {
        // Passes the remaining room up to nine images; for example, with four images picked the
        // picker may return up to five more.
        SourceSelectActivity.start(
            this,
            SourceSelectActivity.SourceType.IMAGE,
            9 - mediaList.size,
            addMoreImageLauncher
        )
    }

    override fun onViewCreate() {
        // A non-empty project path selects video mode. Otherwise the intent's image list, if any,
        // starts image mode from a cleared list.
        config = intent.getStringExtra("project_json_path")
        if (!config.isNullOrEmpty()) {
            initVideoPublish()
        } else {
            val parcelableExtra =
                intent.getParcelableArrayListExtra<ScanEntity>("imageList")
            if (!parcelableExtra.isNullOrEmpty()) {
                mediaList.clear()
                initImagePublish(parcelableExtra)
            }
        }

        // Stored topic id to preselect. Only values above 0 are acted on, in getTopicTag.
        activityTagId = MyApp.mmkv.decodeInt("isActivity")

        mBinding.titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The character counter is shown only while the field holds non-whitespace text;
                // the description field below follows the same rule.
                mBinding.titleLayoutTil.isCounterEnabled = !p0.isNullOrBlank()
            }
        })
        mBinding.descEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                mBinding.descLayoutTil.isCounterEnabled = !p0.isNullOrBlank()
            }
        })
        mBinding.bounceBsv.isNestedScrollingEnabled = true
        getTopicTag()

        mBinding.addLocationTv.setQuicklyListener {
            // Passing the current choice lets the popup open on it instead of starting empty.
            selectedLocation?.let {
                searchPop.setCurrentLocation(it)
            }
            searchPop.showPopupWindow()
        }

        mBinding.backIv.setQuicklyListener {
            onBackPressedSupport()
        }

    }

    private fun getTopicTag() {
        // Touching topicAdapter here is what first creates it and attaches the flexbox layout.
        launchAndCollect({ dynamicViewModel.getTopicTagList() }) {
            onSuccess = {
                topicAdapter.models = it.items
                // 从活动入口进入时选中并滚动到对应的话题（"isActivity" 存的是话题 id）
                if (activityTagId > 0) {
                    // indexOfFirst yields -1 when the id is absent, and the elvis covers null
                    // models. Either way nothing is preselected.
                    val index = topicAdapter.models?.indexOfFirst { topic ->
                        topic is TopicItem && topic.id == activityTagId
                    } ?: -1
                    if (index >= 0) {
                        topicAdapter.getModel<TopicItem>(index).isSelected = true
                        topicAdapter.notifyItemChanged(index)
                        mBinding.tagRv.scrollToPosition(index)
                    }
                }
            }
        }
    }


    /**
     * Used both for the first load and for appended picks. Each call re-registers the commit
     * listener, replacing the previous one.
     */
    private fun initImagePublish(parcelableExtra: ArrayList<ScanEntity>) {
        isVideoSource = false
        mediaList += parcelableExtra.toMediaBean()
        mediaAdapter.models = mediaList
        // Commit requires at least one image and a non-blank title. On success the upload hand-off
        // runs before finish, since uploadImageList reads the views and starts HomeActivity.
        mBinding.commitTv.setQuicklyListener {
            if (mediaList.size <= 0) {
                showToast(getString(R.string.please_select_moments_content))
                return@setQuicklyListener
            }

            if (mBinding.titleEt.text.isNullOrBlank()) {
                showToast(getString(R.string.please_input_title))
                return@setQuicklyListener
            }

            launchAndCollect({
                dynamicViewModel.initImagePublishRequest(mediaList, mBinding.titleEt.text.toString(), mBinding.descEt.text.toString())
            }) {
                onSuccess = {
                    showToast(getString(R.string.publish_success))
                    uploadImageList()
                    finish()
                }
            }
        }
        updateFooterView()
    }

    /**
     * Any old footer is cleared first so there is never more than one. Video mode always has a
     * cover footer; image mode has one only while fewer than nine images remain, e.g. eight shows
     * it and nine hides it.
     */
    internal fun updateFooterView() {
        mediaAdapter.clearFooter(false)
        if (isVideoSource) {
            mediaAdapter.addFooter(FooterModel())
            return
        }
        if (mediaList.size < 9) {
            mediaAdapter.addFooter(FooterModel())
        }
    }

    private fun initVideoPublish() {
        isVideoSource = true

        // Throws if the JSON cannot be read; project is later needed for duration and music data
        // in uploadVideo.
        project = ProjectJSONSupportImpl().readValue(File(config!!), AliyunEditorProject::class.java)
        videoWidth = intent.getIntExtra("key_param_video_width", 0)
        videoHeight = intent.getIntExtra("key_param_video_height", 0)
        videoMusicTitle = intent.getStringExtra("musicTitle")

        mCompose.init(applicationContext)
        // Output goes to the record files folder as "<date-time>-compose.mp4"; the cover file name
        // is later derived from this name.
        val mConfig = StringBuilder(FileUtils.getRecordFilesPath(this)).append("/")
        mOutputPath =
            mConfig.append(DateTimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis()))
                .append("-compose.mp4").toString()

        // Project duration times 1000, e.g. 12.5 becomes 12500, which the video cell formats with
        // convertToHMS.
        val duration = project?.let { it1 -> (it1.duration * 1000).toLong() } ?: 0L

        // mThumbnailPath is still null here; the video cell reads the field, not this copy, and
        // only shows a picture once notifyItemChanged(0) runs after the frame is saved.
        mediaList.add(
            0,
            MediaBean(mOutputPath, mThumbnailPath, Uri.EMPTY, MediaBean.MediaType.VIDEO, duration)
        )

        mediaAdapter.models = mediaList

        // Composing runs in the background and reports through mCallback; progress reaches the
        // ring that onBindVideoView stored.
        mCompose.compose(config, mOutputPath, mCallback)
        mBinding.commitTv.setQuicklyListener {
            // Checks run in order: composing finished, title present, first-frame cover saved. The
            // first failing check shows its toast and stops.
            if (!isComplete) {
                showToast(getString(R.string.file_is_transcoding))
                return@setQuicklyListener
            }

            if (mBinding.titleEt.text.isNullOrBlank()) {
                showToast(getString(R.string.please_input_title))
                return@setQuicklyListener
            }

            if (mThumbnailPath.isNullOrEmpty()) {
                showToast(getString(R.string.please_select_cover))
                return@setQuicklyListener
            }

            launchAndCollect({
                dynamicViewModel.initVideoPublishRequest(
                    videoWidth,
                    videoHeight,
                    mEditThumbnailPath ?: mThumbnailPath ?: "",
                    mOutputPath,
                    mBinding.titleEt.text.toString(),
                    mBinding.descEt.text.toString(),
                )
            }) {
                onSuccess = {
                    showToast(getString(R.string.publish_success))
                    uploadVideo()
                    finish()
                }
            }
        }
        updateFooterView()
    }

    private val mCallback = object : AliyunIComposeCallBack {

        // Errors leave isComplete false, so commit and cover selection keep refusing with the
        // transcoding toast.
        override fun onComposeError(errorCode: Int) {
            dismissLoading()
            circleProgressBar?.setLoadingDescText(getString(R.string.transcode_failed))
        }

        override fun onComposeProgress(progress: Int) {
            circleProgressBar?.setLoadingDescText(getString(R.string.transcoding))
            circleProgressBar?.progress = progress
        }

        override fun onComposeCompleted() {
            dismissLoading()
            isComplete = true
            circleProgressBar?.setLoadingDescText(getString(R.string.transcode_finished))
            circleProgressBar?.progress = 100
            // The ring is hidden after one second and the reference dropped, so later progress
            // calls on the null field do nothing.
            circleProgressBar?.postDelayed({
                circleProgressBar?.visibility = View.GONE
                circleProgressBar = null
            }, 1000L)

            val thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
            // The source covers the whole file, and requesting time 0 below yields just the first
            // frame.
            thumbnailFetcher.addVideoSource(mOutputPath, 0, Integer.MAX_VALUE.toLong(), 0.toLong())
            thumbnailFetcher.setParameters(
                videoWidth,
                videoHeight,
                AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.SCALE,
                1
            )
            thumbnailFetcher.requestThumbnailImage(
                longArrayOf(0),
                object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
                    override fun onThumbnailReady(frameBitmap: Bitmap?, time: Long, index: Int) {
                        // With no bitmap the fetcher is released and no cover is set, so the video
                        // commit stays blocked on the missing cover.
                        val bitmap = frameBitmap ?: run {
                            runOnUiThread { thumbnailFetcher.release() }
                            return
                        }
                        // 将首帧保存为视频封面
                        val thumbnailFile = File(
                            FileUtils.getRecordFilesPath(this@PublishDynamicActivity),
                            "${File(mOutputPath).nameWithoutExtension}-cover.jpg"
                        )
                        FileOutputStream(thumbnailFile).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        }
                        // Release, field update and the cell refresh run on the UI thread, and the
                        // refresh rebinds the video cell with the new cover.
                        runOnUiThread {
                            thumbnailFetcher.release()
                            mThumbnailPath = thumbnailFile.absolutePath
                            mediaAdapter.notifyItemChanged(0)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        runOnUiThread { thumbnailFetcher.release() }
                    }
                })
        }
    }


    private var circleProgressBar: CircleProgressBar? = null
    private fun onBindVideoView(itemBD: ItemPublishMediaBinding, model: MediaBean) {

        // Caches are skipped here as well, so the rebind after the cover is saved loads the file
        // fresh.
        Glide.with(this).load(mThumbnailPath).override(300).apply(
            RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(CenterCrop(), RoundedCorners(20))
        ).into(itemBD.contentIv)
        itemBD.videoDuration.visibility = View.VISIBLE
        itemBD.playIv.visibility = View.VISIBLE
        itemBD.deleteIv.visibility = View.GONE
        itemBD.videoDuration.text = model.duration.convertToHMS()

        if (isComplete) {
            itemBD.progressCircular.visibility = View.GONE
            return
        }

        itemBD.progressCircular.status = CircleProgressBar.Status.LOADING
        itemBD.progressCircular.visibility = View.VISIBLE
        itemBD.progressCircular.max = 100
        // The compose callbacks drive the bar through this reference. After completion it is
        // nulled, and later rebinds hide the bar instead of setting it again.
        circleProgressBar = itemBD.progressCircular
    }

    private fun onBindImageView(itemBD: ItemPublishMediaBinding, model: MediaBean) {
        // An edited or resolved file path wins; the original uri is used only when the path is
        // empty.
        val uri = if (model.path.isEmpty()) model.imageUri else model.path
        Glide.with(this).load(uri).override(300).apply(
            RequestOptions().transform(
                CenterCrop(), RoundedCorners(20)
            )
        ).into(itemBD.contentIv)
        itemBD.videoDuration.visibility = View.GONE
        itemBD.playIv.visibility = View.GONE
        itemBD.deleteIv.visibility = View.VISIBLE
        itemBD.progressCircular.visibility = View.GONE
    }

    /**
     * 将数据传递给下一个页面
     */
    private fun uploadVideo() {

        // Total upload size is the video length plus the cover length. The cover is the edited one
        // if any, otherwise the first frame, which the commit check guarantees exists.
        val length = File(mOutputPath).length()
        val coverPath = mEditThumbnailPath ?: mThumbnailPath!!
        val coverLength = File(coverPath).length()
        // Width and height sent with the video are read from the first-frame image, not from the
        // edited cover.
        val mediaUploadPic = FileUtils.getImageParam(mThumbnailPath ?: "")

        val videoBean = VideoBean(
            project!!.duration.toInt(),
            "mp4",
            length,
            "0",
            mediaUploadPic.width,
            mediaUploadPic.height
        )

        val longitude = selectedLocation?.longitude
        val latitude = selectedLocation?.latitude
        // The place is sent as city and poiName joined by "|", or an empty string when none was
        // chosen.
        val location = selectedLocation?.let { "${it.city}|${it.poiName}" } ?: ""

        val title = mBinding.titleEt.text.toString().trim()
        val content = mBinding.descEt.text.toString()

        val openPublishBean =
            UploadVideoBean(
                mOutputPath,
                videoBean,
                coverPath,
                title,
                longitude,
                latitude,
                location,
                content,
                getSelectedTopic(),
                length + coverLength,
                isSaveLocal = mBinding.saveCb.isChecked
            )
        project?.let {
            //获取音乐ID
            var audioTrackClip = it.getAudioTrackClipById(it.audioId)
            if (audioTrackClip != null) {
                openPublishBean.musicId = audioTrackClip.source?.id
                // The music name is the file name at the end of the source path with braces
                // removed, e.g. ".../{song}.mp3" becomes "song.mp3".
                openPublishBean.musicName =
                    audioTrackClip.source.path.substring(audioTrackClip.source.path.lastIndexOf("/") + 1)
                        .replace("{", "").replace("}", "")
            }


            // Falls back to the title passed in the intent. An empty title becomes null, so the
            // bean never carries a blank name.
            if (openPublishBean.musicName.isNullOrEmpty()) {
                openPublishBean.musicName =
                    videoMusicTitle.isNullOrEmpty().let { if (it) null else videoMusicTitle }
            }
        }

        // The bean is posted under its class name on the application-scoped bus, so a receiver
        // outlives this activity, which finishes right after.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(UploadVideoBean::class.java.name, openPublishBean, 0L)
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * 将数据传递给下一个页面
     */
    private fun uploadImageList() {

        // Sums file sizes over every item's path; a missing file adds 0, as File.length does.
        val uploadLength = mediaList.map { File(it.path).length() }.sum()

        val longitude = selectedLocation?.longitude
        val latitude = selectedLocation?.latitude
        val address = selectedLocation?.let { "${it.city}|${it.poiName}" } ?: ""

        val title = mBinding.titleEt.text.toString().trim()
        val content = mBinding.descEt.text.toString()

        val openPublishBean =
            UploadImageBean(
                title = title,
                lon = longitude,
                lat = latitude,
                location = address,
                desc = content,
                relatedTopic = getSelectedTopic(),
                uploadList = mediaList,
                totalSize = uploadLength,
                isSaveLocal = mBinding.saveCb.isChecked
            )
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(UploadImageBean::class.java.name, openPublishBean, 0L)
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * Collects every tag whose isSelected flag is set, including one preselected from the stored
     * topic id.
     */
    private fun getSelectedTopic(): List<TopicItem> = mutableListOf<TopicItem>().apply {
        topicAdapter.models?.forEach {
            if (it is TopicItem && it.isSelected) {
                add(it)
            }
        }
    }


    internal fun startEditImage(sharView: View, model: MediaBean) {
        // The editor reads the current path and writes to a path derived from the original uri.
        // The result handler then stores that output path on editModel.
        val intent = Intent(this, EditImageActivityImage::class.java)
        intent.putExtra(
            EditImageActivityImage.FILE_PATH,
            model.path
        ) // 文件路径
        intent.putExtra(
            EditImageActivityImage.EXTRA_OUTPUT,
            FileUtils.getPackagePathForUri(this, model.imageUri)
        ) // 输出路径
        editModel = model
        editImageLauncher.launch(intent)
    }

    internal fun startEdiVideo(sharView: View, media: MediaBean) {
    }

    /**
     * Leaving requires confirming in the popup; only the confirm callback performs the normal back
     * action.
     */
    override fun onBackPressedSupport() {
        TextTipsPop(this, getString(com.selrovio.reslib.R.string.back_publish_tips), confirmCallback = {
            super.onBackPressedSupport()
        }).showPopupWindow()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded so that image mode never creates the lazy compose object just to cancel and
        // release it.
        if (isVideoSource) {
            mCompose.cancelCompose()
            mCompose.release()
        }
    }

    /**
     * Each picked entry keeps its uri and gains a file path resolved from it, which binding and
     * uploading then prefer.
     */
    private fun List<ScanEntity>.toMediaBean(): List<MediaBean> {
        val map =
            map { it -> MediaBean(path = FileUtils.getPathForUri(this@PublishDynamicActivity, it.uri), imageUri = it.uri) }
        return map
    }

    private fun showLocationFailView() {
    }
}
