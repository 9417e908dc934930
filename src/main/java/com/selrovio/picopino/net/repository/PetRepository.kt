/*
 * Routes pet profile, breed and type requests to the shared Retrofit service, wrapping each call
 * in executeHttp from BaseRepository so every method returns an ApiResponse.
 */
package com.selrovio.picopino.net.repository

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.bean.PetCategoryBean
import com.selrovio.picopino.bean.PetTypeBean
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.net.RetrofitClient

class PetRepository : BaseRepository() {
    /**
     * Resolved on first use, so RetrofitClient.service is not read when the repository is
     * constructed.
     */
    private val mService: ApiService by lazy { RetrofitClient.service }

    suspend fun addPet(
        name: String,
        face: String,
        sex: Int,
        birthday: String,
        breedId: Int,
        breedName: String,
    ): ApiResponse<PetBean> {
        // sex and breedId stay Int while the other entries are String, so the map's value type is
        // inferred as Any.
        val requestMap = mapOf(
            "name" to name,
            "face" to face,
            "sex" to sex,
            "birthday" to birthday,
            "breedId" to breedId,
            "breedName" to breedName
        )
        return executeHttp {
            mService.addPetProfile(requestMap)
        }
    }

    suspend fun updatePet(petBean: PetBean): ApiResponse<PetBean> =
        executeHttp {
            // Sends the whole PetBean as given, unlike addPet, which builds a field map.
            mService.updatePetProfile(petBean)
        }

    suspend fun getPetBreedList(petType: String): ApiResponse<PetCategoryBean> =
        executeHttp { mService.getPetBreedList(mapOf("petType" to petType)) }

    suspend fun getPetTypeList(): ApiResponse<List<PetTypeBean>> =
        executeHttp { mService.getPetTypeList() }

    suspend fun getPetList(userID: String): ApiResponse<List<PetBean>> =
        executeHttp { mService.getPetList(userID) }

    suspend fun deletePet(petId: Int): ApiResponse<Any> =
        executeHttp { mService.deletePet(petId) }


}
