/*
 * Builds a screen for posting a dynamic made of text, images or one video, plus a topic tag and an
 * optional place. initView sets up the media grid, the topic list and the media picker, and
 * initObserve sets up the topic toggle and the release button. The release button chooses a text,
 * image or video path based on the media count, mUris and mMediaType. Image and video posts first
 * run a sensitive-word check through dynamicViewModel and upload only when it returns true. Topic
 * tags are fetched on start and on each tap of the topic text, with the description text as the
 * query.
 */
package com.selrovio.picopino.ui.activity

import android.graphics.Bitmap
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.svideo.editor.publish.ComposeFactory
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicTagBean
import com.selrovio.picopino.databinding.ActivityPublishBinding
import com.selrovio.picopino.databinding.ItemTopicSearchBinding
import java.io.FileOutputStream
import java.io.IOException

class PublishDynamicActivity :
    BaseReleaseMediaActivity<ActivityPublishBinding>(ActivityPublishBinding::inflate) {
    override val titleText: String = "发动态"

    /*描述输入框*/
    private val descEdit: EditText by lazy(LazyThreadSafetyMode.NONE) { mBinding.descEt }

    /*选择标签*/
    private val topicTv: TextView by lazy(LazyThreadSafetyMode.NONE) { mBinding.topicTv }

    /*标签列表*/
    private val topicRecyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { mBinding.topicRecyclerView }

    /*标签列表禁止显示View*/
    private val topicDisMsg: TextView by lazy(LazyThreadSafetyMode.NONE) { mBinding.topicDismissTv }

    /*选中的地点*/
    private var selectedLocation: LocationBean? = null

    private val topicAdapter by lazy {
        PublishTopicListAdapter()
    }
    private val mediaAdapter by lazy {
        PublishMediaPreviewAdapter()
    }

    /*地点列表，单选，选中后回填到地点文本*/
    private val locationAdapter: BindingAdapter by lazy {
        // Location rows are laid out vertically with a 9dp divider, and tapping a row's text
        // toggles its checked state through checkedSwitch.
        val adapter = mBinding.locationRecyclerView.linear().divider {
            setDivider(9, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<LocationBean>(R.layout.item_location)
            onBind {
                val view = findView<TextView>(R.id.text_tv)
                val model = getModel<LocationBean>()
                view.text = model.poiName
                view.isSelected = model.isSelected
            }
            onClick(R.id.text_tv) {
                locationAdapter.checkedSwitch(modelPosition)
            }
            // Stores the checked flag on the model so onBind draws it as selected, then redraws
            // that row and updates selectedLocation: checking makes the row the selected place,
            // and unchecking clears it to null so the text falls back to the placeholder.
            onChecked { position, checked, _ ->
                getModel<LocationBean>(position).isSelected = checked
                notifyItemChanged(position)
                selectedLocation = if (checked) getModel<LocationBean>(position) else null
                setSelectedLocationText(selectedLocation)
            }
        }
        adapter
    }

    private val mCompose: AliyunVodCompose by lazy {
        ComposeFactory.getAliyunVodCompose()
    }

    /*合成完成后截取首帧作为视频封面*/
    private val mCallback = object : AliyunIComposeCallBack {
        override fun onComposeError(errorCode: Int) {
        }

        override fun onComposeProgress(progress: Int) {
        }

        // Asks a new thumbnail fetcher for the frame at time 0, and the result comes back through
        // the completion callback below.
        override fun onComposeCompleted() {
            val fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
            fetcher.requestThumbnailImage(longArrayOf(0), object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
                override fun onThumbnailReady(bitmap: Bitmap, i: Long, index: Int) {
                    // A recycled bitmap can't be compressed, so it is skipped.
                    if (bitmap.isRecycled) {
                        return
                    }
                    var fos: FileOutputStream? = null
                    try {
                        // The cover path is fixed, so each completed compose overwrites the same
                        // videoCover.png. mThumbnailPath is set before the write, so it stays set
                        // even if opening or compressing fails.
                        mThumbnailPath = FileUtils.getImageFilesPath(this@PublishDynamicActivity) + "/videoCover.png"
                        fos = FileOutputStream(mThumbnailPath)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        // Cell 0 is refreshed so the grid can pick up the new cover.
                        mediaAdapter.notifyItemChanged(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The bitmap is recycled whether or not the write worked. The stream is
                        // closed last, with its own IOException caught so it can't escape the
                        // callback.
                        bitmap.recycle()
                        try {
                            fos?.close()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onError(reason: Int) {
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        mBinding.apply {
            mediaRecyclerLayout.adapter = mediaAdapter
            // Media previews sit in a 4-column grid.
            mediaRecyclerLayout.layoutManager = GridLayoutManager(this@PublishDynamicActivity, 4)
            topicRecyclerView.setup {
                addType<TopicTagBean.ItemsBean>(R.layout.item_topic_search)
                onBind {
                    val binding = getBinding<ItemTopicSearchBinding>()
                    val item = getModel<TopicTagBean.ItemsBean>()
                    // The tag name is wrapped in # on both sides, so a name of travel shows as
                    // #travel#.
                    binding.topicTitleTv.text = "#" + item.name + "#"
                }
                onClick(R.id.topic_title_tv) {
                    val item = getModel<TopicTagBean.ItemsBean>()
                    // The same #name# text goes into topicTv, and uploadImageList and uploadVideo
                    // later send it as the topic. The list is then hidden and the release button
                    // shown again.
                    topicTv.text = "#" + item.name + "#"
                    topicRecyclerView.visible(false)
                    topicDisMsg.visible(true)
                    release.visible(true)
                }
            }
        }
        mBinding.addMediaTv.click {
            // The current URIs are copied and passed as the preselection, so the picker opens with
            // what is already chosen. A video type opens the video picker, and any other type
            // opens the picture picker.
            val list = mutableListOf<Any>()
            list.addAll(mUris)
            val request = GetRequest.getPictureSelector().apply {
                if (mMediaType == MEDIA_TYPE_VIDEO) {
                    selectVideo(list)
                } else {
                    selectPicture(list)
                }
            }
            launcher.launch(request)
        }
        mediaAdapter.setList(emptyList())
        mediaAdapter.addOnItemChildClickListener {
            _, _, position ->
            mediaAdapter.removeAt(position)
            if(mThreadPath == mUris[position]){
                mMediaType = MEDIA_TYPE_IMAGE
            }
            mUris.removeAt(position)
            mediaAdapter.notifyItemChanged(position)
            // Rows from position onward are rebound so their positions, used here and by
            // modelPosition in singleClick, line up with mUris again.
            mediaAdapter.notifyItemRangeChanged(position, mediaAdapter.itemCount)
            // Below 9 items the add button returns, so removing one of 9 leaves 8 and allows
            // adding again.
            if (mediaAdapter.data.size < 9) {
                mBinding.addMediaTv.show()
            }
        }
        mediaAdapter.singleClick {
            if (mUris.isEmpty()) {
                return@singleClick
            }
            // Plays the URI at the same index as the tapped cell, which relies on mUris and the
            // adapter data staying in the same order.
            VideoPlayDialog.newInstanceForUri(mUris[modelPosition]).show(supportFragmentManager, "modelPosition")
        }
    }

    override fun initObserve() {
        // Opening the topic list hides the release button and refreshes the tags, using the
        // current description as the query.
        mBinding.topicTv.click {
            topicRecyclerView.visible()
            topicDisMsg.gone()
            mBinding.release.gone()
            getTopicTag()
        }
        mBinding.topicDismissTv.click {
            topicRecyclerView.gone()
            topicDisMsg.gone()
            mBinding.release.visible()
        }
        mBinding.release.click {
            // With no media shown, a text-only post is sent. It is skipped while mDisposable is
            // set and not yet disposed, which blocks repeated taps, and an empty description shows
            // a centered toast instead.
            if (mediaAdapter.data.size == 0) {
                if (mDisposable != null && !mDisposable!!.isDisposed) {
                    return@click
                }
                if (descEdit.text.isNullOrEmpty()) {
                    toastError(Gravity.CENTER_HORIZONTAL)("先输入文字")
                    return@click
                }
                dynamicViewModel.textDynamicRelease()
            } else if (mUris.isNotEmpty() && mMediaType == MEDIA_TYPE_IMAGE) {
                initImagePublish()
            } else if (mUris.isNotEmpty() && mMediaType == MEDIA_TYPE_VIDEO) {
                initVideoPublish()
            }
        }
    }

    override fun initData() {
        super.initData()
        getTopicTag()
    }

    private fun getTopicTag() {
        launchAndCollect({
            // The description text doubles as the search query for tags.
            dynamicViewModel.getTopicTag(descEdit.text.toString())
        }) {
            onSuccess = {
                topicRecyclerView.models = it?.items
            }
        }
    }

    /*敏感词校验通过后上传图片*/
    private fun initImagePublish() {
        launchAndCollect({
            dynamicViewModel.checkSensitive(mBinding.titleEt.text.toString(), mBinding.descEt.text.toString())
        }) {
            onSuccess = {
                if (it == true) {
                    uploadImageList()
                }
            }
        }
    }

    /*敏感词校验通过后上传视频*/
    private fun initVideoPublish() {
        launchAndCollect({
            dynamicViewModel.checkSensitive(mBinding.titleEt.text.toString(), mBinding.descEt.text.toString())
        }) {
            onSuccess = {
                if (it == true) {
                    // As with images, the upload only follows a passed sensitive-word check.
                    uploadVideo()
                }
            }
        }
    }

    private fun setSelectedLocationText(locationBean: LocationBean?) {
        mBinding.locationTv.let {
            val str = if (locationBean != null) {
                // For example, poiName Park, cityname Lyon and zipcode 69001 give Park,Lyon 69001.
                locationBean.poiName + ",${locationBean.cityname} ${locationBean.zipcode}"
            } else {
                "点击"
            }
            it.text = str
        }
    }

    override fun addMediaJump() {
    }


    private fun uploadImageList() {
        launchAndCollect({
            // Sends the title, description, mPermission, the image paths and the current topicTv
            // text.
            dynamicViewModel.getImageDate(
                mBinding.titleEt.text.toString(),
                mBinding.descEt.text.toString(),
                mPermission,
                mListImagePath,
                topicTv.text.toString()
            )
        }) {
        }
    }

    private fun uploadVideo() {
        launchAndCollect({
            dynamicViewModel.getVideoData(
                mBinding.titleEt.text.toString(),
                mBinding.descEt.text.toString(), mPermission,
                mThreadPath, mVideoDuration, mVideoSize,
                topicTv.text.toString(), selectedLocation?.poiName ?: ""
            )
        }) {
        }
    }
}
