/*
 * Function value that inflates the video details activity binding from a layout inflater.
 */
package com.selrovio.picopino.ui.activity

import android.view.LayoutInflater
import com.selrovio.picopino.databinding.ActivityVideoDetailsBinding

private val videoDetailsBindingInflater: (LayoutInflater) -> ActivityVideoDetailsBinding =
    ActivityVideoDetailsBinding::inflate
