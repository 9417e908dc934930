/*
 * Inflates ActivityImageDetails2Binding from the given LayoutInflater and hands the caller the
 * generated view binding.
 */
package com.selrovio.picopino.ui.activity

import android.view.LayoutInflater

import com.selrovio.picopino.databinding.ActivityImageDetails2Binding

val ImageDetailsActivityBindingInflater = { layoutInflater: LayoutInflater ->
    ActivityImageDetails2Binding.inflate(layoutInflater)
}
