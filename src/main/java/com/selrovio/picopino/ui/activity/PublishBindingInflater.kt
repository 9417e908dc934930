/*
 * Supplies the publish screen's view-binding factory, inflating ActivityPublishBinding from the
 * given inflater with no parent view.
 */
package com.selrovio.picopino.ui.activity

import android.view.LayoutInflater
import com.selrovio.picopino.databinding.ActivityPublishBinding

private object PublishBindingInflater : (LayoutInflater) -> ActivityPublishBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPublishBinding {
        return ActivityPublishBinding.inflate(inflater)
    }
}
