/*
 * Holds one province record and supplies it to wheel-picker views as a TextProvider.
 */
package com.selrovio.picopino.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class ProvinceBean(
    val createdAt: String,
    val deletedAt: String,
    val id: Int,
    val provinceName: String,
    val provinceOrder: Int,
    val updatedAt: String
) : TextProvider {
    /**
     * The picker shows only provinceName; the other fields are not displayed.
     */
    override fun provideText(): String {
        return provinceName
    }

}
