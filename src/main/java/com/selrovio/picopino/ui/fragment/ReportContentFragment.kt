/*
 * Collects a report's text and up to nine images, then uploads the images one at a time before
 * sending the report. The report target and id come from fragment arguments, and the reason is
 * read again at each submit. A picker activity returns the chosen media through the result
 * launcher, which appends them to mediaList and rebuilds the grid footer. On submit,
 * uploadImageList compresses and uploads the first pending item, moves the resulting ImageBean
 * into commitMediaList, and calls itself until mediaList is empty; submitReport then falls through
 * to commitReport, whose success finishes the activity and posts a ReportEvent on the
 * application-scoped event bus.
 */
package com.selrovio.picopino.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.ReportEvent
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.MediaResultBean
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.databinding.FragmentReportContentBinding
import com.selrovio.picopino.databinding.ItemReportMediaBinding
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.OssViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class ReportContentFragment :
    BaseTitleFragment<FragmentReportContentBinding>(FragmentReportContentBinding::inflate) {
    companion object {
        /**
         * Caps mediaList. The add tile disappears once this many items are held, and the picker is
         * asked for the remainder, so with 4 items picked it may return 5 more.
         */
        private const val MAX_COUNT = 9
    }

    /**
     * Assigned in onViewCreated and null before that, which is why every use goes through a safe
     * call.
     */
    private var adapter: BindingAdapter? = null
    // Registered at construction: registering once the fragment is past CREATED throws.
    private val addMoreImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The result is read in two independent shapes, a ScanEntity list under
                // "imageList" and a single MediaResultBean under "mediaUri", and both are applied
                // if both are present.
                val selectData = result.data?.getParcelableArrayListExtra<ScanEntity>("imageList")
                if (!selectData.isNullOrEmpty()) {
                    val imageList = selectData.toMediaBean()

                    updateImageReport(imageList)
                }
                val mediaUri = result.data?.getParcelableExtra<MediaResultBean>("mediaUri")
                if (mediaUri != null) {
                    val medias = mutableListOf(
                        MediaBean(
                            FileUtils.getPathForUri(
                                requireContext(),
                                mediaUri.uri
                            ),
                            imageUri = mediaUri.uri
                        )
                    )
                    updateImageReport(medias)
                }
            }
        }

    /**
     * Holds media not yet uploaded and doubles as the upload queue, since uploads take items from
     * the front and remove them on success.
     */
    private var mediaList: MutableList<MediaBean> = mutableListOf()
    /**
     * Accumulates uploaded images across the chained upload calls. It stays null until the first
     * upload succeeds, and is passed unchanged to commitReport once mediaList is empty.
     */
    private var commitMediaList: MutableList<ImageBean>? = null
    private val ossVm: OssViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    private var reportObj: String? = null
    private var reportId: String? = null

    /**
     * Appends rather than replaces, so repeated picks accumulate, and the footer is then
     * recomputed against the new count.
     */
    private fun updateImageReport(imageList: List<MediaBean>) {
        mediaList.addAll(imageList)
        adapter?.models = mediaList
        updateFooterView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            reportObj = it.getString("reportObj")
            reportId = it.getString("reportId")
        }
        // A missing argument finishes the activity but does not stop the view setup below.
        // commitReport later applies !! to both values, relying on this check.
        if (reportObj.isNullOrEmpty() || reportId.isNullOrEmpty()) {
            showToast(getString(R.string.argument_error))
            requireActivity().finish()
        }

        mBinding.submitTv.setQuicklyListener {
            if (mBinding.contentEt.text.isNullOrBlank()) {
                showToast(getString(R.string.please_input_report_content))
                return@setQuicklyListener
            }
            submitReport()

        }
        adapter = mBinding.mediaListRv.grid(3).divider {
            setDivider(6, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<MediaBean> { R.layout.item_report_media }
            addType<FooterModel> {
                R.layout.item_report_media_footer
            }
            onBind {
                // Only MediaBean rows are bound here; the footer row has no ItemReportMediaBinding
                // views to fill.
                if (isModel(modelPosition)) {
                    val itemBD = ItemReportMediaBinding.bind(itemView)
                    onBindViewData(itemBD, getModel<MediaBean>(modelPosition))
                }
            }
            onClick(R.id.content_iv, R.id.footer_content, R.id.delete_iv) {
                // The footer test comes first, so any of the three ids clicked on the footer opens
                // the picker.
                if (isFooter(modelPosition)) {
                    startSelectSourceActivity()
                    return@onClick
                }
                if (R.id.delete_iv == it) {
                    // The code uses modelPosition as an index into mediaList, relying on the
                    // footer coming after all models so that the two positions match.
                    mediaList.removeAt(modelPosition)
                    notifyItemRemoved(modelPosition)
                    updateFooterView()
                }
            }
        }
        // The grid starts with no media and shows only the add tile.
        adapter?.models = emptyList()
        adapter?.addFooter(FooterModel())

    }


    private fun submitReport() {
        // The reason is read from arguments on every submit. If it is missing, a toast is shown
        // before loading starts, so nothing is left spinning.
        val reasonStr = arguments?.getString("reason")
        if (reasonStr.isNullOrEmpty()) {
            showToast(getString(R.string.please_select_report_reason))
            return
        }
        showLoading()
        // When media are pending, the report is deferred. The upload chain calls submitReport
        // again once mediaList empties, and that call takes the else branch with the accumulated
        // commitMediaList.
        if (mediaList.isNotEmpty()) {
            uploadImageList(mediaList)
        } else {
            commitReport(reasonStr, mBinding.contentEt.text.toString(), commitMediaList)
        }
    }

    private fun commitReport(
        reasonStr: String,
        reportContent: String,
        commitMediaList: List<ImageBean>?
    ) {
        lifecycleScope.launch {
            // The report request is sent once and is not resent when the fragment restarts.
            launchFlow(
                {
                    commonViewModel.report(
                        reportId!!,
                        reportObj!!,
                        reasonStr, reportContent, commitMediaList
                    )
                }
            ) {
                this.setOnSuccess {
                    showToast(getString(R.string.report_successfully))
                    requireActivity().finish()
                    // The event is posted after finish is requested. reportId must parse as an
                    // Int, otherwise toInt throws at this point.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(
                        EventBusCore::class.java
                    )
                        .postEvent(
                            ReportEvent::class.java.name,
                            ReportEvent(
                                reportId!!.toInt(),
                                reportObj!!
                            ),
                            0L
                        )
                }
                // Loading is dismissed on completion whatever the outcome, so the success path
                // does not dismiss it itself.
                this.setOnComplete {
                    dismissLoading()
                }
            }
        }
    }

    private fun uploadImageList(mediaList: MutableList<MediaBean>) {
        // Each call handles only the head item, and the rest are handled by later calls in list
        // order.
        val bean = mediaList[0]

        // On failure a toast is shown and loading is dismissed, and the item stays first in
        // mediaList for the next submit.
        lifecycleScope.launch {
            // GIFs are left uncompressed
            val compressList = withContext(Dispatchers.IO) {
                // Compression runs on the IO dispatcher and writes into the app's image files
                // directory.
                Luban.with(MyApp.mInstance)
                    .setTargetDir(FileUtils.getImageFilesPath(MyApp.mInstance))
                    .filter { path -> !path.isNullOrBlank() && !path.lowercase().endsWith(".gif") }
                    .load(bean.path)
                    .get()
            }
            // The progress callback is left empty; only the success and failure callbacks act.
            ossVm.startUploadImageByAuth(
                compressList[0].path, { _, _ -> }, {
                    val data = it.data
                    if (data != null) {
                        val imageBean = FileUtils.getImageParam(compressList[0].path)
                        imageBean.imageUrl = data.imageURL
                        imageBean.imageId = data.imageId
                        // The item is removed by identity and position 0 is notified, which match
                        // because bean was taken from index 0.
                        mediaList.remove(bean)
                        adapter?.notifyItemRemoved(0)
                        updateFooterView()
                        if (commitMediaList == null) {
                            commitMediaList = mutableListOf()
                        }
                        commitMediaList?.add(imageBean)
                        // With three images this makes three chained upload calls and then one
                        // submitReport with three entries in commitMediaList.
                        if (mediaList.size > 0) {
                            uploadImageList(mediaList)
                        } else {
                            submitReport()
                        }
                    }
                }
            ) {
                showToast(getString(R.string.upload_failed))
                dismissLoading()
            }
        }
    }

    private fun onBindViewData(itemBD: ItemReportMediaBinding, model: MediaBean) {
        when (model.mediaType) {
            MediaBean.MediaType.IMAGE -> {
                onBindImageView(itemBD, model)
            }

            else -> {}
        }
    }

    private fun onBindImageView(itemBD: ItemReportMediaBinding, model: MediaBean) {
        // Uses the file path when it is non-empty and otherwise falls back to the content uri, so
        // media whose path could not be resolved still display.
        val imagePath = model.path.takeIf { it?.isNotEmpty() == true } ?: model.imageUri
        Glide.with(requireContext())
            .load(imagePath)
            .override(300)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
            )
            .into(itemBD.contentIv)
        // The delete icon is shown on every bound image so that each one can be removed from the
        // grid.
        itemBD.deleteIv.isVisible = true
    }

    private fun startSelectSourceActivity() {
        SourceSelectActivity.start(
            requireContext(),
            SourceSelectActivity.SourceType.IMAGE,
            MAX_COUNT - mediaList.size,
            addMoreImageLauncher,
        )
    }


    /**
     * Maps each scanned entity, in order, to a MediaBean carrying both the resolved path and the
     * original uri.
     */
    private fun List<ScanEntity>.toMediaBean(): List<MediaBean> {
        val list = mutableListOf<MediaBean>()
        for (scanEntity in this) {
            list.add(
                MediaBean(
                    FileUtils.getPathForUri(requireContext(), scanEntity.uri),
                    imageUri = scanEntity.uri
                )
            )
        }
        return list
    }

    private fun updateFooterView() {
        // The footer is cleared and re-added so that the tile shows only below MAX_COUNT: at 8
        // items it stays, and at 9 it is gone.
        adapter?.clearFooter(false)
        if (mediaList.size < MAX_COUNT) {
            adapter?.addFooter(FooterModel())
        }
    }

    override fun getTitleString(): CharSequence = getString(com.selrovio.reslib.R.string.report)

    override fun onBackPressedSupport(): Boolean {
        // Returning false lets the default back handling run when there is no text or media to
        // lose.
        if (mBinding.contentEt.text.isNullOrBlank() && mediaList.isEmpty()) {
            return false
        }
        TextTipsPop(
            requireActivity(),
            getString(com.selrovio.reslib.R.string.back_publish_tips)
        ) {
            // Confirming clears the media and text before popping, and the true returned below
            // consumes the back press while the popup is open.
            it.dismiss()
            mediaList.clear()
            mBinding.contentEt.setText(null as CharSequence?)
            pop()
        }.showPopupWindow()
        return true
    }
}
