/*
 * Runs a feedback screen where the user types text and attaches up to nine images, shown in a
 * three-column grid whose footer tile opens the image picker. Picker results are turned into
 * MediaBean entries in mediaList, and that list also backs the adapter. On submit, images are
 * uploaded one at a time from the head of mediaList: each is compressed with Luban, uploaded
 * through OssViewModel, removed from the grid, and its ImageBean is added to commitImageList. When
 * mediaList is empty, the text and the collected images go to CommonViewModel.feedback and the
 * host activity finishes. Back presses with unsaved content ask for confirmation first.
 */
package com.selrovio.picopino.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.MediaResultBean
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.databinding.FragmentUserFeedbackBinding
import com.selrovio.picopino.databinding.ItemUserFeedbackMediaBinding
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.OssViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.IOException

/**
 * 用户反馈页面
 */
class UserFeedbackFragment : BaseTitleFragment<FragmentUserFeedbackBinding>({ inflater, container, attachToParent ->
    FragmentUserFeedbackBinding.inflate(inflater, container, attachToParent)
}) {

    // Assigned in onViewCreated; updateImage, updateFooterView and uploadImageList all touch it,
    // so they must not run before the view is created.
    private lateinit var adapter: BindingAdapter
    // Caps attachments: the footer tile is hidden once this many images exist, and the picker is
    // only asked for the slots that remain.
    private val maxCount: Int = 9
    // Registered at construction: registering once the fragment is past CREATED throws.
    private val addImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result can carry a ScanEntity list under "imageList" and a single
            // MediaResultBean under "mediaUri"; each is checked on its own, so both are appended
            // if both are present.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                it.data?.getParcelableArrayListExtra<ScanEntity>("imageList")
                    ?.let { list ->
                        if (list.isNotEmpty()) {
                            updateImage(list.toMediaBean())
                        }
                    }
                it.data?.getParcelableExtra<MediaResultBean>("mediaUri")?.let { uri ->
                    val mediaBean = MediaBean(imageUri = uri.uri)
                    // With no usable path in the result, the path is resolved from the URI,
                    // because uploading needs a file path.
                    if (uri.path.isNullOrEmpty()) {
                        mediaBean.path = FileUtils.getPathForUri(requireContext(), uri.uri)
                    } else {
                        mediaBean.path = uri.path!!
                    }
                    updateImage(listOf(mediaBean))
                }
            }
        }

    // Pending images. The adapter holds this same list as its models, so upload code that removes
    // from it changes what the grid shows.
    internal var mediaList: MutableList<MediaBean> = arrayListOf()

    /**
     * 这些图片信息是用来上传到服务器时用的
     */
    private var commitImageList: MutableList<ImageBean>? = null

    internal val commonViewModel: CommonViewModel by activityViewModels()
    private val ossViewModel: OssViewModel by activityViewModels()

    // Appends without checking maxCount; the limit comes from the picker being asked for maxCount
    // minus the current size.
    private fun updateImage(imageList: List<MediaBean>) {
        mediaList.addAll(imageList)
        adapter.models = mediaList
        updateFooterView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields outlive the fragment's view, so a recreated view starts with no images, matching
        // the empty models set below.
        mediaList.clear()

        mBinding.submitTv.setQuicklyListener {
            // Blank text blocks submission even when images are attached.
            if (mBinding.feedbackContentEt.text.isNullOrBlank()) {
                showToast(getString(R.string.please_input_feedback_content))
                return@setQuicklyListener
            }
            submitFeedback()
        }

        adapter = mBinding.feedbackPictureRv.grid(3).divider {
            setDivider(6, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<MediaBean>(R.layout.item_user_feedback_media)
            addType<FooterModel>(R.layout.item_user_feedback_footer)

            onBind {
                // Footer rows share this callback, so only model rows are bound as media items.
                if (isModel(modelPosition)) {
                    onBindModelView(
                        ItemUserFeedbackMediaBinding.bind(itemView),
                        getModel<MediaBean>()
                    )
                }
            }

            onClick(
                R.id.feedback_delete_iv,
                R.id.feedback_footer_iv,
                R.id.feedback_picture_iv,
            ) {
                when (it) {
                    R.id.feedback_delete_iv -> {
                        // Updates the backing list before notifying. The footer check then brings
                        // back the add tile when the count drops below maxCount.
                        mediaList.removeAt(modelPosition)
                        notifyItemRemoved(modelPosition)
                        updateFooterView()
                    }

                    R.id.feedback_footer_iv -> {
                        startSelectSourceActivity()
                    }
                }
            }
        }
        // Starts the grid with the add tile only.
        adapter.models = emptyList()
        adapter.addFooter(
            FooterModel()
        )
    }

    /**
     * 联网提交反馈
     */
    internal fun submitFeedback() {
        // Serves both as the button handler and as the end of the upload chain: once uploads have
        // emptied mediaList, this call commits.
        showLoading()
        if (mediaList.isNotEmpty()) {
            uploadImageList(mediaList)
        } else {
            commitFeedback(mBinding.feedbackContentEt.text.toString(), commitImageList)
        }
    }

    private fun commitFeedback(feedbackContent: String, imageList: List<ImageBean>?) {
        lifecycleScope.launch {
            // The origin type comes from the "origin" argument and falls back to SETTING (1) when
            // the argument or the whole bundle is missing.
            launchFlow(
                { commonViewModel.feedback(feedbackContent, imageList, arguments?.getInt("origin", FeedbackType.SETTING.typeId) ?: FeedbackType.SETTING.typeId) }
            ) {
                setOnSuccess {
                    showToast(getString(R.string.feedback_successfully))
                }
                setOnComplete {
                    requireActivity().finish()
                    dismissLoading()
                }
            }
        }
    }

    /**
     * 上传图片
     */
    internal fun uploadImageList(imageList: MutableList<MediaBean>) {
        // Handles only the head image per call; the success callback calls this again, so uploads
        // run in order. Example: three images lead to three calls, then submitFeedback commits
        // three ImageBeans.
        val temp = imageList[0]
        // One image without a path stops the whole submission; it and the images after it stay in
        // the list.
        if (temp.path.isNullOrEmpty()) {
            showToast(getString(R.string.picture_error_please_retry))
            dismissLoading()
            return
        }

        lifecycleScope.launch {
            // Compression runs on the IO dispatcher into the app's image folder; blank and .gif
            // paths are filtered out. compressList[0] is the result for the single file loaded
            // here.
            val compressList = try {
                withContext(Dispatchers.IO) {
                    Luban.with(MyApp.mInstance)
                        .setTargetDir(FileUtils.getImageFilesPath(MyApp.mInstance))
                        .filter { path ->
                            !(path.isNullOrBlank() || path.lowercase().endsWith(".gif"))
                        }
                        .load(temp.path)
                        .get()
                }
            } catch (e: IOException) {
                showToast(getString(R.string.upload_failed))
                dismissLoading()
                return@launch
            }
            // Upload progress is ignored; only success and failure matter.
            ossViewModel.startUploadImageByAuth(compressList[0].path, { _, _ -> },
                requestSuccess = {
                    it.data?.let { resultBean ->
                        val imageBean =
                            FileUtils.getImageParam(compressList[0].path)
                        // The ImageBean combines local image parameters read from the compressed
                        // file with the server's URL and id.
                        imageBean.imageUrl = resultBean.imageURL
                        imageBean.imageId = resultBean.imageId

                        imageList.remove(temp)
                        // Position 0 is correct because temp was taken from index 0 of the
                        // adapter's own model list.
                        adapter.notifyItemRemoved(0)
                        updateFooterView()
                        if (commitImageList == null) {
                            commitImageList = arrayListOf()
                        }
                        commitImageList?.add(imageBean)
                        // Chains to the next image; with none left, submitFeedback now finds
                        // mediaList empty and commits.
                        if (imageList.size > 0) {
                            uploadImageList(imageList)
                        } else {
                            submitFeedback()
                        }
                    }
                },
                requestFail = {
                    showToast(getString(R.string.upload_failed))
                    dismissLoading()
                })
        }
    }

    internal fun updateFooterView() {
        // Clearing first means repeated calls never stack two footers. Example: 8 images show the
        // footer, 9 do not.
        adapter.clearFooter(false)
        if (mediaList.size < maxCount) {
            adapter.addFooter(FooterModel())
        }
    }

    /**
     * 选择图片
     */
    internal fun startSelectSourceActivity() {
        // Passes the remaining slots, e.g. 4 attached gives 5.
        SourceSelectActivity.start(
            requireContext(),
            SourceSelectActivity.SourceType.IMAGE,
            maxCount - mediaList.size,
            addImageLauncher
        )
    }

    internal fun onBindModelView(
        itemBD: ItemUserFeedbackMediaBinding,
        model: MediaBean
    ) {
        // Prefers the file path and falls back to the URI. Images load at 300 px, then get a
        // center crop and 20 px rounded corners.
        Glide.with(this)
            .load(if (model.path.isNullOrEmpty()) model.imageUri else model.path)
            .override(300)
            .apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCorners(20)
                )
            )
            .into(itemBD.feedbackPictureIv)
    }

    override fun getTitleString(): CharSequence {
        return getString(com.selrovio.reslib.R.string.opinion_feedback)
    }

    // typeId is the value sent to the server as the feedback origin.
    enum class FeedbackType(val typeId: Int) {
        SETTING(1),
        ENCYCLOPEDIA_SEARCH(2),
        ENCYCLOPEDIA(3),
    }

    private fun List<ScanEntity>.toMediaBean(): MutableList<MediaBean> {
        val mediaBeanList = mutableListOf<MediaBean>()
        // Keeps both the resolved path and the URI, so display can fall back to the URI when
        // resolution gives no path.
        this.forEach {
            mediaBeanList.add(MediaBean(path = FileUtils.getPathForUri(requireContext(), it.uri), imageUri = it.uri))
        }
        return mediaBeanList
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false lets the default back handling run when nothing has been entered;
        // returning true consumes the press while the prompt is shown.
        if (mBinding.feedbackContentEt.text.isNullOrBlank() && mediaList.isEmpty()) {
            return false
        }
        TextTipsPop(requireActivity(), getString(com.selrovio.reslib.R.string.back_publish_tips)) {
            // Confirming clears the text before popping, then closes the prompt.
            mBinding.feedbackContentEt.text?.clear()
            pop()
            it.dismiss()
        }.showPopupWindow()
        return true
    }

}
