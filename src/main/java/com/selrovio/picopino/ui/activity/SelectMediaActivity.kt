package com.selrovio.picopino.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.ImageCropEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.bean.MediaResultBean
import com.selrovio.commonlib.contract.CropPhotoContract
import com.selrovio.picopino.databinding.ActivitySelectMediaBinding

/**
 * 选择头像：从相册选一张图片（或拍照），裁剪为正方形后发出 ImageCropEvent。
 */
class SelectMediaActivity :
    BaseActivity<ActivitySelectMediaBinding>(ActivitySelectMediaBinding::inflate) {

    private val cropLauncher = registerForActivityResult(CropPhotoContract()) { output ->
        output?.let {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(ImageCropEvent::class.java.name, ImageCropEvent(it.uri), 0L)
        }
        finish()
    }

    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val uri = if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getParcelableArrayListExtra<ScanEntity>("imageList")?.firstOrNull()?.uri
                    ?: data.getParcelableExtra<MediaResultBean>("mediaUri")?.uri
            } else null
            if (uri == null) finish() else cropLauncher.launch(uri)
        }

    override fun onViewCreate() {
        super.onViewCreate()
        SourceSelectActivity.start(this, SourceSelectActivity.SourceType.IMAGE, 1, pickLauncher)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectMediaActivity::class.java))
        }
    }
}
