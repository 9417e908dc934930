package com.xinlan.imageeditlibrary.editimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import com.xinlan.imageeditlibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class EditImageActivityImageTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun rotateThenSave_writesRotatedImageToOutput() {
        val input = tmp.newFile("in.png")
        FileOutputStream(input).use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val output = File(tmp.root, "out/edited.png")
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditImageActivityImage::class.java)
            .putExtra(EditImageActivityImage.FILE_PATH, input.path)
            .putExtra(EditImageActivityImage.EXTRA_OUTPUT, output.path)
        val activity = Robolectric.buildActivity(EditImageActivityImage::class.java, intent).setup().get()
        idleUntil { activity.currentBitmap() != null }

        activity.findViewById<View>(R.id.btn_rotate).performClick()
        activity.findViewById<SeekBar>(R.id.rotate_bar).progress = 90
        activity.findViewById<View>(R.id.apply).performClick()
        activity.findViewById<View>(R.id.save_btn).performClick()
        idleUntil { activity.isFinishing }

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(output.path, shadow.resultIntent.getStringExtra(EditImageActivityImage.EXTRA_OUTPUT))
        assertTrue(shadow.resultIntent.getBooleanExtra(EditImageActivityImage.IMAGE_IS_EDIT, false))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(output.path, bounds)
        assertEquals(20, bounds.outWidth)
        assertEquals(40, bounds.outHeight)
    }

    @Test
    fun saveWithoutEdit_copiesSourceToOutput() {
        val input = tmp.newFile("in.png")
        FileOutputStream(input).use {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val output = File(tmp.root, "copy.png")
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditImageActivityImage::class.java)
            .putExtra(EditImageActivityImage.FILE_PATH, input.path)
            .putExtra(EditImageActivityImage.EXTRA_OUTPUT, output.path)
        val activity = Robolectric.buildActivity(EditImageActivityImage::class.java, intent).setup().get()
        idleUntil { activity.currentBitmap() != null }

        activity.findViewById<View>(R.id.save_btn).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(input.readBytes().contentEquals(output.readBytes()))
    }
}
