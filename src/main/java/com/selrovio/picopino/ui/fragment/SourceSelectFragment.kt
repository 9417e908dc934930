/*
 * Holds the media the user has picked from the album, shows it as a horizontal thumbnail strip,
 * and moves on to the next screen. The picked items live in the activity-scoped AlbumViewModel's
 * selectList. The adapter is bound to that list, and putSourceItem and removeSourceItem change it
 * and then tell the adapter. Images and videos are never mixed. When the user taps next, the
 * fragment does one of three things: it returns the list to the caller in result mode, opens
 * PublishDynamicActivity for images, or transcodes the single video and opens the editor from the
 * transcoder callback.
 */
package com.selrovio.picopino.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.svideo.editor.Transcoder
import com.aliyun.svideo.editor.bean.AlivcEditInputParam
import com.aliyun.svideo.editor.editor.EditorActivity
import com.aliyun.svideo.media.MediaInfo
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentSelectSourceBinding
import com.selrovio.picopino.databinding.ItemSourceBinding
import com.selrovio.picopino.ui.activity.PublishDynamicActivity
import com.selrovio.picopino.vm.AlbumViewModel
import java.util.ArrayList

class SourceSelectFragment :
    BaseFragment<FragmentSelectSourceBinding>(FragmentSelectSourceBinding::inflate) {
    /**
     * Set from the "isResult" argument in onViewCreated. It chooses between returning the
     * selection to the caller and continuing to publish or edit.
     */
    private var isResult: Boolean = false
    internal val albumVM: AlbumViewModel by activityViewModels()
    private var mTransCoder: Transcoder = Transcoder()
    /**
     * The image cap, replaced by the "maxCount" argument. A selection that starts with a video is
     * always capped at 1 instead.
     */
    private var maxCount: Int = 9

    /**
     * Built lazily on first access, which happens in onViewCreated once the binding exists. It
     * shares the view model's selectList, so any change to that list needs a matching notify call.
     */
    private val sourceAdapter by lazy {
        mBinding.sourceListRv.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(10, true)
                setColorRes(com.selrovio.reslib.R.color.color_1D1D1D)
                setIncludeVisible(true)
            }.setup {
                addType<ScanEntity>(R.layout.item_source)
                onBind {
                    val binding = ItemSourceBinding.bind(itemView)
                    val entity = this@setup.getModel<ScanEntity>(modelPosition)
                    Glide.with(context)
                        .load(entity.uri).override(300)
                        .apply(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(20))
                        )
                        .into(binding.contentIv)
                    // The item's uri becomes the transition name, so a shared-element preview can
                    // match this thumbnail.
                    ViewCompat.setTransitionName(binding.contentIv, entity.uri.toString())
                }

                onClick(
                    R.id.close_iv,
                    R.id.content_iv
                ) {
                    val entity = this@setup.getModel<ScanEntity>(modelPosition)
                    when (it) {
                        R.id.close_iv -> {
                            itemCheckedClose(entity)
                        }

                        R.id.content_iv -> {
                            if (entity.isVideo) {
                                albumVM.startPreviewVideo(findView(it), entity)
                            } else if (entity.isImage) {
                                // Passes the whole selection and this position so the image
                                // preview can page through every picked item.
                                albumVM.startPreviewImage(
                                    findView(it), modelPosition,
                                    entity, albumVM.selectList
                                )
                            }
                        }

                    }
                }
            }
    }


    private val transListener = object : Transcoder.TransCallback {
        override fun onError(
            throwable: Throwable,
            code: Int
        ) {
            LogUtils.d(
                "SourceSelectActivity",
                "转码失败:code:$code \n $throwable"
            )
        }

        override fun onProgress(progress: Int) {
            LogUtils.d(
                "SourceSelectActivity",
                "转码中:progress:$progress"
            )
        }

        // Runs after transCodeVideo finishes. A null result still opens the editor, but with only
        // the builder's default media list.
        override fun onComplete(mediaInfos: List<MediaInfo>?) {
            LogUtils.d("SourceSelectActivity", "转码完成")
            val build = AlivcEditInputParam.Builder()
                .defaultBuild()
            if (mediaInfos != null) {
                build.mediaInfos.addAll(mediaInfos)
            }
            EditorActivity.startEdit(context, build)
        }

        override fun onCancelComplete() {
            LogUtils.d("SourceSelectActivity", "取消转码")
        }
    }

    /**
     * transListener is declared above this block, so it is already initialized when Kotlin runs
     * the initializers in order.
     */
    init {
        mTransCoder.setTransCallback(transListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTransCoder.init(context)
        // Assigning the shared list means items picked earlier in this activity appear straight
        // away.
        sourceAdapter.models = albumVM.selectList
        mBinding.nextStepTv.setQuicklyListener {
            // With an empty selection, next does nothing. This also keeps selectList[0] in
            // setNextStepData within bounds.
            if (albumVM.selectList.size <= 0) {
                return@setQuicklyListener
            }
            if (isResult) {
                setResultData()
            } else {
                setNextStepData()
            }
        }
        // Read after the click listener is set, but before any click can run, so both handlers see
        // the argument values.
        arguments?.let {
            isResult = it.getBoolean("isResult")
            maxCount = it.getInt("maxCount", 9)
        }
    }

    private fun setResultData() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("imageList", ArrayList(albumVM.selectList))
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun setNextStepData() {
        // Checking only the first item is enough, because putSourceItem keeps the selection to a
        // single kind.
        val entity = albumVM.selectList[0]
        if (entity.isVideo) {
            videoSourceNextStep(entity)
        } else {
            imageSourceNextStep(albumVM.selectList)
        }
    }

    internal fun itemCheckedClose(model: ScanEntity) {
        albumVM.onRemoveItem(model)
    }

    private fun imageSourceNextStep(selectList: MutableList<ScanEntity>) {

        val intent = Intent(activity, PublishDynamicActivity::class.java).apply {
            putParcelableArrayListExtra("imageList", ArrayList(selectList))
        }
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Handles only the first item, since a video selection is capped at one.
     */
    private fun videoSourceNextStep(firstItem: ScanEntity) {
        val currentInfo = MediaInfo()
        currentInfo.addTime = 0L
        currentInfo.mimeType = firstItem.delegate.mimeType
        // Resolves a file path from the content uri for the transcoder, and also keeps the uri
        // string.
        currentInfo.filePath = FileUtils.getPathForUri(requireContext(), firstItem.uri)
        currentInfo.fileUri = firstItem.uri.toString()
        currentInfo.duration = firstItem.duration.toInt()
        currentInfo.id = firstItem.id.toInt()
        transCodeVideo(currentInfo)
    }

    private fun transCodeVideo(currentInfo: MediaInfo) {
        // Clears earlier media so only this video is transcoded, even if next is tapped again.
        mTransCoder.clearMedias()
        mTransCoder.addMedia(currentInfo)
        mTransCoder.transcode(activity?.applicationContext, VideoDisplayMode.SCALE, false)
    }

    /**
     * Returns true only when the item was added. For example, with two images picked and maxCount
     * 9, a third image passes both checks and the counter shows 3/9, while a video is refused with
     * a toast.
     */
    fun putSourceItem(scanEntity: ScanEntity): Boolean {
        var isVideo = scanEntity.isVideo

        // Images and videos cannot be mixed; the first selected item decides the kind
        if (albumVM.selectList.size >= 1) {
            // The kind is taken from the existing first item rather than the new one, so the cap
            // below follows the selection already made.
            isVideo = albumVM.selectList[0].isVideo
            if ((isVideo && scanEntity.isImage) || (!isVideo && scanEntity.isVideo)) {
                showToast(getString(R.string.select_only_one_resource_meanwhile))
                return false
            }
        }

        // A video selection allows one item. For example, with one video selected, realMax is 1
        // and the size check refuses any further item.
        val realMax = if (isVideo) 1 else maxCount

        if (albumVM.selectList.size >= realMax) {
            showToast(getString(R.string.select_resource_at_most_tips, realMax.toString()))
            return false
        }


        albumVM.selectList.add(scanEntity)
        // The item is appended at the end, so its position is the new size minus one.
        sourceAdapter.notifyItemInserted(albumVM.selectList.size - 1)
        mBinding.countTv.text =
            "${getString(com.selrovio.reslib.R.string.selected)}${albumVM.selectList.size}/$realMax"
        return true
    }

    fun removeSourceItem(scanEntity: ScanEntity) {
        // Matches by equals. An item that is not in the list leaves the selection and counter
        // unchanged.
        val indexOf = albumVM.selectList.indexOf(scanEntity)
        if (indexOf < 0) {
            return
        }
        albumVM.selectList.removeAt(indexOf)
        sourceAdapter.notifyItemRemoved(indexOf)
        // The cap is recomputed from the remaining first item. For example, removing the only
        // video empties the list, so the counter becomes 0/maxCount.
        val realMax = if (albumVM.selectList.size >= 1 && albumVM.selectList[0].isVideo) {
            1
        } else {
            maxCount
        }
        mBinding.countTv.text =
            "${getString(com.selrovio.reslib.R.string.selected)}${albumVM.selectList.size}/$realMax"
    }
}
