/*
 * City record that can feed a wheel picker, which reads its label through TextProvider.
 */
package com.selrovio.picopino.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class CityBean(
    val cityName: String,
    val createdAt: String,
    val deletedAt: String,
    val id: Int,
    val ipCityId: Int,
    val ipCityName: String,
    val provinceId: Int,
    val shorthand: String,
    val updatedAt: String,
) : TextProvider {
    /**
     * Shows only cityName; ipCityName and shorthand do not appear in the label.
     */
    override fun provideText(): String {
        return cityName
    }

}
