package com.selrovio.commonlib

import android.net.Uri

/**
 * The uri of a picture the user picked and cropped.
 */
class ImageCropEvent(val uri: Uri) : BaseEvent()
