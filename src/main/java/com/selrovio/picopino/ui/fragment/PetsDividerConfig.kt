/*
 * Sets a 10 dp divider between pet items and also draws dividers at the list's outer edges.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.DefaultDecoration

private object PetsDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(10, true)
        divider.includeVisible = true
    }

}
