/*
 * A collector that shows the empty state on stateLayoutSl for every emitted Boolean, whether it is
 * true or false.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

fun ImageDetailsEmptyStateCollector(activity: ImageDetailsActivity) = FlowCollector<Boolean> {
            activity.mBinding.stateLayoutSl.showEmpty()
        }
