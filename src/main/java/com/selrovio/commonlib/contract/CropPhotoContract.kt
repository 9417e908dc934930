/*
 * Opens the uCrop screen to crop an image to a 1:1 square, writes the result into the app cache
 * directory and returns where it went. createIntent picks the output file and stores it in the
 * output field. parseResult reads that field back, so it must run on the same instance after
 * createIntent.
 */
package com.selrovio.commonlib.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropPhotoContract : ActivityResultContract<Uri, CropPhotoContract.CropOutput?>() {

    data class CropOutput(var uri: Uri, //文件输出路径或相册路径
                          val fileName: String,  //文件 or 相册名称
    ) {
        override fun toString(): String {
            return "{ uri: $uri, fileName: $fileName}"
        }
    }

    companion object {
        private const val TAG = "CropPhotoContract"

    }

    private var output: CropOutput? = null

    override fun createIntent(context: Context, input: Uri): Intent {

        val type = context.contentResolver.getType(input)
        // The extension comes from the input's MIME type. For example, image/png gives
        // IMG_1700000000000.png.
        val fileName = "IMG_${System.currentTimeMillis()}.${
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        }"
        val uri = Uri.fromFile(File(context.cacheDir, fileName))
        // This is kept so parseResult can return the same file name together with the final URI.
        output = CropOutput(uri, fileName)

        return Intent().setClass(context, UCropActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable(UCrop.EXTRA_INPUT_URI, input)
                putParcelable(UCrop.EXTRA_OUTPUT_URI, output!!.uri)
                // 隐藏底部导航按钮
                putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, true)
                // 裁剪框宽高比 1:1
                putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
            })
        }

    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropOutput? {
        // A cancelled crop, or a result with no intent, returns null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            // The URI uCrop reports replaces the planned one. The fileName chosen in createIntent
            // is kept.
            output!!.uri = UCrop.getOutput(intent)!!
            Log.d(TAG, "Crop photo, resultCode: $resultCode output: $output")
            output

        } else null
    }
}
