// Replaces com.yalantis.ucrop (not served): crops the input image to the asked aspect ratio.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the centre crop of [UCrop.EXTRA_INPUT_URI] at EXTRA_ASPECT_RATIO_X:Y (the whole image when
 * no ratio is given), upright per its EXIF orientation. "完成" writes it to [UCrop.EXTRA_OUTPUT_URI]
 * (PNG or WEBP by the file extension, JPEG otherwise) and returns RESULT_OK with that uri; "取消" or
 * an unreadable input returns RESULT_CANCELED.
 */
class UCropActivity : AppCompatActivity() {
    private var cropped: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_INPUT_URI, Uri::class.java)
        val output = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)
        if (input == null || output == null) {
            finish()
            return
        }
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)

        val preview = GestureCropImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val cancel = barButton("取消")
        val done = barButton("完成").apply { isEnabled = false }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(FrameLayout(this@UCropActivity).apply {
                addView(cancel, FrameLayout.LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL))
                addView(done, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, -2))
        })

        cancel.setOnClickListener { finish() }
        done.setOnClickListener {
            val bitmap = cropped ?: return@setOnClickListener
            done.isEnabled = false
            lifecycleScope.launch {
                val saved = withContext(Dispatchers.IO) { runCatching { save(bitmap, output) }.isSuccess }
                if (saved) setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
                finish()
            }
        }

        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { runCatching { crop(input, ratioX, ratioY) }.getOrNull() }
            if (bitmap == null) {
                finish()
                return@launch
            }
            cropped = bitmap
            preview.setImageBitmap(bitmap)
            done.isEnabled = true
        }
    }

    private fun barButton(text: String) = TextView(this).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.WHITE)
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    private fun crop(input: Uri, ratioX: Float, ratioY: Float): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(input)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // Decoded no larger than about MAX_SIDE on the longer side
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val source = contentResolver.openInputStream(input)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val degrees = contentResolver.openInputStream(input)?.use { ExifInterface(it).rotationDegrees } ?: 0

        // Width and height once upright
        val turned = degrees % 180 != 0
        val w = if (turned) source.height else source.width
        val h = if (turned) source.width else source.height
        var cropW = w
        var cropH = h
        if (ratioX > 0f && ratioY > 0f) {
            if (w * ratioY > h * ratioX) cropW = (h * ratioX / ratioY).toInt().coerceAtLeast(1)
            else cropH = (w * ratioY / ratioX).toInt().coerceAtLeast(1)
        }
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val upright = if (degrees == 0) source else
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        return Bitmap.createBitmap(upright, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH)
    }

    private fun save(bitmap: Bitmap, output: Uri) {
        val name = output.lastPathSegment.orEmpty().lowercase()
        @Suppress("DEPRECATION")
        val format = when {
            name.endsWith(".png") -> Bitmap.CompressFormat.PNG
            name.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // ContentResolver opens file:// for writing through a ParcelFileDescriptor; a plain stream does
        val stream = if (output.scheme == "file") FileOutputStream(output.path!!)
        else contentResolver.openOutputStream(output) ?: error("cannot write $output")
        stream.use { check(bitmap.compress(format, 90, it)) }
    }

    private companion object {
        const val MAX_SIDE = 2048
    }
}
