/*
 * An item binding lambda that takes a model and its view, ignores the view, and branches on
 * DynamicDetailsBean or HeaderModel. Any other model type matches no branch.
 */
package com.selrovio.picopino.ui.activity

import android.view.View

import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.HeaderModel

val ImageDetailsItemBinder = { model: Any, _: View ->
            when (model) {
                is DynamicDetailsBean -> {
                }
                is HeaderModel -> {

                }
            }
        }
