/*
 * Sends edited profile fields to UserRepository.putProfile through launchFlow, and on success
 * copies those same values into the view model's local state.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow
import com.selrovio.picopino.bean.BackImage
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 更新用户信息
 */
internal suspend fun UserViewModel.updateUserProfile(
    faceUrl: String?,
    nickname: CharSequence?,
    sex: Int?,
    cityBean: CityBean?,
    provinceBean: ProvinceBean?,
    desc: CharSequence?,
    backgroundBean: BackImage?,
    tag:String?
) {
    launchFlow({
        // City and province are sent as ids only, and a null bean sends a null id; the full beans
        // are kept for the local state updates.
        UserRepository
            .getInstance()
            .putProfile(
                faceUrl,
                nickname,
                sex,
                cityBean?.id,
                provinceBean?.id,
                desc,
                backgroundBean,
                tag
            )
    }) {
        // Only updateUserState gets the response tips; updateUserProfileState runs second with the
        // same fields but without tips.
        onSuccess = { tips ->
            updateUserState(
                faceUrl,
                nickname,
                sex,
                cityBean,
                provinceBean,
                desc,
                backgroundBean,
                tag,
                tips
            )
            updateUserProfileState(
                faceUrl,
                nickname,
                sex,
                cityBean,
                provinceBean,
                desc,
                backgroundBean,
                tag
            )
        }
    }
}
