/*
 * Builds the update request from the edited bean's id, title, description and location text, plus
 * the selected location's coordinates and the selected topic.
 */
package com.selrovio.picopino.ui.activity

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicDetailsBean

private suspend fun EditDynamicActivity.updateDynamicRequest(bean: DynamicDetailsBean): ApiResponse<Any> {
    // With no location selected, both longitude and latitude are sent as null.
    return dynamicViewModel.updateDynamic(
        bean.id,
        bean.title,
        bean.description,
        selectedLocation?.longitude,
        selectedLocation?.latitude,
        bean.location,
        getSelectedTopic()
    )
}
