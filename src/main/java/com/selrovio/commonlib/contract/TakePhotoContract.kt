/*
 * Asks a camera app to save a new photo and reports where it was stored. The input is used as the
 * MIME type. On Android 10 and later, a MediaStore row under DCIM gives the target URI. Earlier
 * versions use a file in the app image directory, shared through the "<package>.provider"
 * FileProvider. parseResult relies on the fields set by createIntent.
 */
package com.selrovio.commonlib.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.bean.MediaResultBean
import java.io.File

class TakePhotoContract : ActivityResultContract<String, MediaResultBean?>() {

    private var uri: Uri?=null
    private var fileName: String? =null
    /**
     * This is assigned only in the pre-Q branch.
     */
    private var path: String? =null

    override fun createIntent(context: Context, input: String): Intent {
        fileName = "IMG_${System.currentTimeMillis()}.jpg"
        //拍摄的文件输出文件
        uri = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            val values = contentValuesOf(
                MediaStore.Images.Media.DISPLAY_NAME to fileName,
                MediaStore.Images.Media.MIME_TYPE to input,
                MediaStore.Images.Media.RELATIVE_PATH to Environment.DIRECTORY_DCIM,
            )
            // If insert returns null, uri stays null and parseResult returns null.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        }else{
            val file = File(FileUtils.getImageFilesPath(context), "/$fileName")
            path = file.path
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        }

        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MediaResultBean? {
        // The returned intent is not read, because the camera writes straight to EXTRA_OUTPUT.
        return if (resultCode == Activity.RESULT_OK && uri != null) {
            MediaResultBean(uri!!, path)

        } else null
    }

}
