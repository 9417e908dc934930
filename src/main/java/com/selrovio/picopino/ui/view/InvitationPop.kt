/*
 * Shows a centered invitation popup with the current user's avatar and a QR code built from an
 * invitation URL for the user's customer id, and lets the user save the poster layout as a PNG to
 * the photo album. onViewCreated binds the layout, reads the user from UserViewModel, encodes the
 * QR code with ZXing into a bitmap and hands it to Glide. The save button first checks the
 * write-storage permission. Only when it is already granted does savePoster render posterLl
 * through getBitmap and createBitmap, write the file and register it with the album and the media
 * scanner.
 */
package com.selrovio.picopino.ui.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.showToast
import com.selrovio.picopino.R
import com.selrovio.picopino.WebUrlUtils
import com.selrovio.picopino.databinding.PopInvitationBinding
import com.selrovio.picopino.vm.UserViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Hashtable
import razerdp.basepopup.BasePopupWindow

/**
 * @des 邀请好友弹窗
 */
class InvitationPop(context: Context) : BasePopupWindow(context) {
    private lateinit var viewBD: PopInvitationBinding
    /**
     * Request code sent with the storage permission request so its result can be told apart.
     */
    private val requestStateCode: Int = 0x3f2

    init {
        setContentView(R.layout.pop_invitation)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBD = PopInvitationBinding.bind(contentView)
        // The avatar is set only when faceUrl is non-null; otherwise the layout's default image
        // stays.
        UserViewModel.getInstance().userByDB?.attr?.faceUrl?.let {
            viewBD.avatarIv.loadAvatar(it)
        }
        // If the user or the id is null, no QR code is generated.
        val customerId = UserViewModel.getInstance().userByDB?.attr?.customerId
        // Width and height come from two different dimension resources, so the QR bitmap need not
        // be square.
        val bitmap = customerId?.let {
            createQRCodeBitmap(
                WebUrlUtils.getInvitationUrl(it.toString()),
                context.resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_84),
                context.resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_81)
            )
        }
        Glide.with(context).load(bitmap)
            .into(viewBD.qrCodeIv)
        viewBD.qrCodeIv.background = ContextCompat.getDrawable(context,R.drawable.shape_stroke_eeeeee_cor_6)
        viewBD.closeIv.setOnClickListener {
            // The QR bitmap is recycled here before the popup is dismissed.
            bitmap?.recycle()
            dismiss()
        }
        viewBD.savePictureTv.setOnClickListener {
            requestPermissions()
        }
    }

    /**
     * @param content    二维码中内容
     * @param widthPix   生成的图片宽度
     * @param heightPix  生成图片的高度
     */
    private fun createQRCodeBitmap(content: String, widthPix: Int, heightPix: Int): Bitmap? {
        if (content.isEmpty()) return null
        // Negative sizes are rejected before ZXing is called.
        if (widthPix < 0 || heightPix < 0) {
            return null
        } else {
            /** 生成二维矩阵,编码时指定大小 */
            val hints = Hashtable<EncodeHintType, String>()
            /** 设置编码方式 */
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // Low error correction and zero margin let the code fill the whole bitmap with no
            // quiet zone.
            hints[EncodeHintType.ERROR_CORRECTION] = "L"
            hints[EncodeHintType.MARGIN] = "0"
            val matrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                widthPix, heightPix, hints
            )
            /** 二维矩阵转为一维像素数组,也就是一直横着排了 */
            val pixels = IntArray(widthPix * heightPix)
            // Flattens the matrix row by row. With widthPix 100, the module at x=3, y=2 goes to
            // index 2*100+3 = 203; matrix takes column first, then row.
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    pixels[y * widthPix + x] = if (matrix[x, y])
                        Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(
                widthPix, heightPix,
                Bitmap.Config.ARGB_8888
            )
            // A stride of widthPix matches the row-major layout built above.
            bitmap.setPixels(
                pixels, 0, widthPix, 0, 0,
                widthPix, heightPix
            )
            return bitmap
        }
    }

    /** 获取视图的 bitmap */
    private fun getBitmap(linearLayout: LinearLayout): Bitmap? {
        // Uses the measured size, so the layout must have been measured with non-zero width and
        // height for createBitmap to succeed.
        val bitmap = Bitmap.createBitmap(
            linearLayout.measuredWidth,
            linearLayout.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Fills the canvas with white first, so transparent parts of the layout come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE)
        linearLayout.draw(canvas)
        return createBitmap(bitmap)
    }

    /**
     * Copies src into a new ARGB_8888 bitmap of the same size; a null src gives null.
     */
    private fun createBitmap(src: Bitmap?): Bitmap? {
        if (src != null) {
            val dest = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dest)
            canvas.drawBitmap(src, 0f, 0f, null)
            return dest
        }
        return null
    }

    /** 申请权限 */
    private fun requestPermissions() {
        // When the permission is missing, this call only requests it and does not save.
        if (ActivityCompat.checkSelfPermission(
                this.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this.context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestStateCode
            )
        } else {
            /** 有权限 */
            savePoster()
        }
    }

    /** 保存海报到相册 */
    private fun savePoster() {
        // Nothing is written when no bitmap could be made.
        val bm =
            getBitmap(viewBD.posterLl) ?: return
        var outSteam: FileOutputStream? = null
        try {
            val path: String = FileUtils.getPosterFilesPath(this.context)
            val dir = File(path)
            if (!dir.exists()) {
                // mkdir creates only the last folder of the path, not missing parents.
                dir.mkdir()
            }
            // The file name is fixed, so each save overwrites the previous poster.
            val f = File(dir, "sharePoster" + ".png")
            outSteam = FileOutputStream(f)
            // PNG is lossless, so the quality value of 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, outSteam)
            FileUtils.saveImage2Album(this.context, f)
            // Asks the media scanner to index the file so gallery apps can list it.
            MediaScannerConnection.scanFile(
                this.context, arrayOf(f.toString()),
                null, null)
            val tips = this.context.getString(R.string.save_to_album_success)
            showToast(tips)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("保存失败")
        } finally {
            // The finally block closes the stream whether or not saving worked. The poster bitmap
            // is recycled last, after compress has used it.
            outSteam?.flush()
            outSteam?.close()
            bm.recycle()
        }
    }


}
