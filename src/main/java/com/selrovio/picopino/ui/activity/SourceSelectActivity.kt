/*
 * Hosts a media picker screen. It first asks for storage permissions, then loads a scan fragment
 * configured from the launching intent's sourceType, maxCount and isResult extras, or shows a tip
 * to open settings if any permission is denied. The shared AlbumViewModel is given callbacks, so
 * its users can ask this activity to open image or video previews or start the camera. Starting
 * the camera requests camera, microphone and storage permissions, then either takes a JPEG photo,
 * returned as the "mediaUri" result before finishing, or opens the recorder. The companion start()
 * builds the intent and decides whether a result is expected.
 */
package com.selrovio.picopino.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.contract.TakePhotoContract
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.databinding.ActivitySourceSelectBinding
import com.selrovio.picopino.ui.fragment.AlbumImagePreviewFragment
import com.selrovio.picopino.ui.fragment.PreviewVideoFragment
import com.selrovio.picopino.ui.fragment.ScanFragment
import com.selrovio.picopino.vm.AlbumViewModel

/**
 * 功能：相册界面
 */
class SourceSelectActivity :
    BaseActivity<ActivitySourceSelectBinding>(ActivitySourceSelectBinding::inflate) {
    /**
     * Scoped to this activity, so the preview and camera callbacks set in initCallback stay valid
     * for the activity's lifetime.
     */
    private val albumVM by viewModels<AlbumViewModel>()
    private val scanFragment by lazy { ScanFragment() }
    private val preImageFragment by lazy { AlbumImagePreviewFragment() }
    private val previewVideoFragment by lazy { PreviewVideoFragment() }

    /**
     * Registered as a field initializer, before the activity is started, as the Activity Result
     * API requires. Storage counts as granted only when every requested permission maps to true.
     * For example, {READ: true, WRITE: false} leaves one denied entry, so the tips layout is shown
     * instead of the scan fragment.
     */
    private val permissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val filter = it.filter { item -> !item.value }// true，代表权限获取成功
            if (filter.isEmpty()) {
                loadRootFragment(mBinding.scanFcv.id, scanFragment)
            } else {
                mBinding.tipsLl.visibility = View.VISIBLE
            }

        }

    override fun onViewCreate() {
        super.onViewCreate()
        // When no controller is returned, status bar setup is skipped. Setting
        // isAppearanceLightStatusBars to false asks for light status bar icons.
        ViewCompat.getWindowInsetsController(mBinding.contentLl)?.let { windowInsetsController ->
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.isAppearanceLightStatusBars = false
        }

        // Arguments are set before the permission result can load the fragment. maxCount falls
        // back to 9 and isResult to false when the extras are absent.
        scanFragment.arguments = intent?.let {
            Bundle().apply {
                putSerializable("sourceType", it.getSerializableExtra("sourceType"))
                putInt("maxCount", it.getIntExtra("maxCount", 9))
                putBoolean("isResult", it.getBooleanExtra("isResult", false))
            }
        }

        initCallback()
        permissionLaunch.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        // Opens this app's system details page so the user can grant the denied permissions.
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of the back stack and recents.
        mBinding.toSettingTv.setQuicklyListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.data = Uri.parse("package:${this.packageName}");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent)
        }


    }

    private fun initCallback() {
        // The position argument is ignored; startImagePreview recomputes the index by matching the
        // entity id.
        albumVM.setPreviewImpl(object : AlbumViewModel.IStartPreview {
            override fun startImageView(
                shareView: View,
                position: Int,
                model: ScanEntity,
                modelList: MutableList<ScanEntity>
            ) {
                startImagePreview(shareView, model, modelList)
            }

            override fun startVideoPreview(scanEntity: ScanEntity) {
                startPlayer(mBinding.contentLl, scanEntity)
            }

        })
        // Storage permissions are requested again together with CAMERA and RECORD_AUDIO, but the
        // result handler checks only the latter two.
        albumVM.setStartCameraImpl(object :AlbumViewModel.IStartCamera{
            override fun cameraStart() {
                cameraPermissionLaunch.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                )
            }

        })
    }

    /**
     * Whatever uri the contract returns, including null, is sent back under "mediaUri" with
     * RESULT_OK, and the picker closes.
     */
    private val takePhotoContract = registerForActivityResult(TakePhotoContract()) { uri ->
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("mediaUri", uri) })
        finish()
    }

    private val cameraPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Starts nothing when the camera, or for ALL and VIDEO the microphone, was denied;
            // otherwise branches on the sourceType extra. IMAGE takes a JPEG
            // photo, ALL and VIDEO open the recorder, and any other value, including a missing
            // extra, starts nothing.
            val sourceType = intent.getSerializableExtra("sourceType")
            if (it[Manifest.permission.CAMERA] == false ||
                (sourceType != SourceType.IMAGE && it[Manifest.permission.RECORD_AUDIO] == false)
            ) return@registerForActivityResult
            when (sourceType) {
                SourceType.ALL -> {
                    AlivcSvideoRecordActivity.startRecord(this,AlivcRecordInputParam.Builder().build())
                }
                SourceType.IMAGE -> {
                    takePhotoContract.launch("image/jpeg")
                }
                SourceType.VIDEO -> {
                    AlivcSvideoRecordActivity.startRecord(this,AlivcRecordInputParam.Builder().build())
                }
            }
        }

    companion object {
        /**
         * @param topicTagId 存入 mmkv 的 "isActivity"，为空时存 0
         */
        fun start(
            context: Context,
            sourceType: SourceType,
            maxCount: Int = 9,
            launcher: ActivityResultLauncher<Intent>? = null,
            topicTagId: Int? = null
        ) {
            val intent = Intent(context, SourceSelectActivity::class.java)
            intent.putExtra("maxCount", maxCount)
            intent.putExtra("sourceType", sourceType)
            // Written on every launch, so a later call without topicTagId overwrites an earlier
            // value with 0.
            MyApp.mmkv.encode("isActivity",topicTagId?:0)
            // With no launcher the activity starts normally and isResult stays absent, which reads
            // as false in onViewCreate. With a launcher, isResult is true and the caller receives
            // the activity's result.
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                intent.putExtra("isResult", true)
                launcher.launch(intent)
            }
        }
    }

    enum class SourceType {
        ALL,IMAGE,VIDEO
    }

    private fun startImagePreview(shareView: View, model: ScanEntity, modelList: List<ScanEntity>) {
        val bundle = Bundle()
        // Only image entities are previewed; if there are none, nothing opens.
        val imageList = ArrayList(modelList.filter { it.isImage })
        if (imageList.isEmpty()) {
            return
        }
        bundle.putParcelableArrayList("imageList", imageList)
        // The index stays 0 when the clicked model's id is not among the images, and otherwise
        // becomes the first id match. Example: [image a, video, image b] with b clicked gives
        // imageList [a, b] and index 1.
        bundle.putInt("index", 0)
        for (i in 0 until imageList.size) {
            if (imageList[i].id == model.id) {
                bundle.putInt("index", i)
                break
            }
        }
        // The shared view's transition name is the selected image's uri path, or empty when the
        // path is null.
        shareView.transitionName = imageList[bundle.getInt("index")].uri.path ?: ""
        preImageFragment.arguments = bundle
        start(preImageFragment)
    }

    /**
     * The view argument is unused. The fragment receives the uri under "mediaUrl" and the whole
     * entity under "model".
     */
    private fun startPlayer(sharView: View, scanEntity: ScanEntity) {
        previewVideoFragment.arguments = bundleOf("mediaUrl" to scanEntity.uri,"model" to scanEntity)
        start(previewVideoFragment)
    }
}
