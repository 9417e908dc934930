/*
 * Holds the pet screens' data and actions. Most actions launch a coroutine in viewModelScope, call
 * the repository through launchFlow, and publish the success data to a flow that screens collect.
 * Add and delete results are one-shot events on shared flows with no replay, so only screens
 * collecting at that moment see them. The uploaded face, the last updated pet and the pet list are
 * kept in state flows, so late collectors get the latest value. After using the uploaded face
 * value, callers should call faceComplete.
 */
package com.selrovio.picopino.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.BaseViewModel
import com.selrovio.commonlib.showToast
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.bean.PetCategoryBean
import com.selrovio.picopino.bean.PetTypeBean
import com.selrovio.picopino.net.repository.PetRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PetViewModel : BaseViewModel() {

    private val repository by lazy { PetRepository() }

    private val ossViewModel by lazy { OssViewModel() }


    private val _uploadFaceSuccessState = MutableStateFlow<String?>(null)
    val uploadFaceSuccessState: StateFlow<String?> = _uploadFaceSuccessState

    /**
     * 存储添加宠物成功数据
     */
    private val _addPetSuccessState = MutableSharedFlow<PetBean?>(extraBufferCapacity = 8)
    /**
     * With no replay and a buffer of 8, tryEmit does not suspend. If no screen is collecting, the
     * value is discarded.
     */
    val addPetSuccessState: SharedFlow<PetBean?> = _addPetSuccessState

    /**
     * 删除成功的宠物 id：只发给当时在收集的页面（每个页面都收到），新的收集者收不到
     */
    private val _deletePetSuccessState = MutableSharedFlow<Int?>(extraBufferCapacity = 8)
    val deletePetSuccessState: SharedFlow<Int?> = _deletePetSuccessState
    private val _updatePetSuccessState = MutableStateFlow<PetBean?>(null)
    /**
     * This is backed by a StateFlow, so new collectors receive the last updated pet. An update
     * equal to the current value does not re-notify.
     */
    val updatePetSuccessState: SharedFlow<PetBean?> = _updatePetSuccessState

    private val _getPetListState = MutableStateFlow<List<PetBean>?>(null)
    val getPetListState: StateFlow<List<PetBean>?> = _getPetListState


    fun addPet(
        name: String, face: String, sex: Int,
        birthday: String, breedId: Int, breedName: String,
    ) {
        viewModelScope.launch {
            launchFlow({
                repository.addPet(name, face, sex, birthday, breedId, breedName)
            }) {
                // 一次性信号：发给当时在收集的每个页面
                onSuccess = { data ->
                    showToast(MyApp.mInstance.getString(R.string.add_successfully))
                    _addPetSuccessState.tryEmit(data)
                }
            }
        }
    }

    fun uploadPetFace(uri: Uri) {
        viewModelScope.launch {
            // The first and last callbacks do nothing, so only a response with non-null data
            // changes the state.
            ossViewModel.startUploadByOss(uri, { _, _ -> }, { response ->
                val data = response.data
                if (data != null) {
                    // A StateFlow ignores a value equal to its current one. The same string is
                    // only delivered again if faceComplete has reset the state in between.
                    _uploadFaceSuccessState.value = data
                }
            }, { })
        }
    }

    fun faceComplete() {
        // Resetting to null stops new collectors from seeing the old face value.
        _uploadFaceSuccessState.value = null
    }

    fun updatePetBean(petBean: PetBean) {
        viewModelScope.launch {
            launchFlow({
                repository.updatePet(petBean)
            }) {
                onSuccess = { data ->
                    _updatePetSuccessState.value = data
                }
            }
        }
    }

    /**
     * This only forwards the repository call. The caller handles the ApiResponse, and no state is
     * stored.
     */
    suspend fun getPetCategoryType(type: String): ApiResponse<PetCategoryBean> =
        repository.getPetBreedList(type)

    suspend fun getPetTypeList(): ApiResponse<List<PetTypeBean>> =
        repository.getPetTypeList()

    fun getPetList(userId: String) {
        viewModelScope.launch {
            launchFlow({
                repository.getPetList(userId)
            }) {
                onSuccess = { data ->
                    _getPetListState.value = data
                }
            }
        }
    }

    fun deletePet(petId: Int) {
        viewModelScope.launch {
            launchFlow({
                repository.deletePet(petId)
            }) {
                // 与 addPet 相同：一次性信号
                onSuccess = {
                    showToast(MyApp.mInstance.getString(R.string.delete_successfully))
                    _deletePetSuccessState.tryEmit(petId)
                }
            }
        }
    }

}
