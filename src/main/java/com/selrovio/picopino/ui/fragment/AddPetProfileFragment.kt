/*
 * Collects a new pet's nickname, sex, birthday, category and optional avatar through popups, holds
 * each choice in fragment fields, and submits them to the activity-shared PetViewModel on confirm.
 * The avatar path runs from the album screen to an ImageCropEvent on the app-scoped event bus,
 * then to an upload in the view model, and back through uploadFaceSuccessState into faceUrl. A
 * non-null addPetSuccessState closes the page. All listeners and collectors are wired in
 * onViewCreated and tied to the view's lifecycle.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.ImageCropEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentAddPetProfileBinding
import com.selrovio.picopino.ui.activity.PreviewImageActivity
import com.selrovio.picopino.ui.activity.SelectMediaActivity
import com.selrovio.picopino.ui.view.BottomTextSelectPop
import com.selrovio.picopino.ui.view.DataSelectPop
import com.selrovio.picopino.ui.view.EditPetProfilePop
import com.selrovio.picopino.ui.view.EditUserProfilePop
import com.selrovio.picopino.ui.view.PetCategoryPop
import com.selrovio.picopino.vm.PetViewModel
import com.selrovio.reslib.R as ResR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddPetProfileFragment :
    BaseFragment<FragmentAddPetProfileBinding>(FragmentAddPetProfileBinding::inflate) {

    /**
     * Created on first use; the callback ignores its first argument, stores the text as name and
     * mirrors it into nicknameTv.
     */
    private val editUserProfilePop: EditPetProfilePop by lazy {
        EditPetProfilePop(requireActivity()) { _, text ->
            name = text
            mBinding.nicknameTv.text = name
        }
    }

    /**
     * One list popup is shared by the avatar menu and the sex picker, so each click rebinds both
     * items and callback before showing; the last binding decides what a selection means.
     */
    private val avatarBottomTextSelectPop: BottomTextSelectPop by lazy {
        BottomTextSelectPop(requireContext())
    }

    private val dataSelectPop: DataSelectPop by lazy {
        DataSelectPop(requireContext()) {
            brithday = it
            mBinding.birthdayTv.text = brithday
        }
    }

    private val petCategoryPop: PetCategoryPop by lazy {
        // The id is forced non-null with !!, and a null name becomes the string "null" through
        // toString.
        PetCategoryPop(requireContext()) {
            categoryId = it.id!!
            categoryName = it.name.toString()
            mBinding.categoryTv.text = categoryName
        }
    }

    /**
     * Scoped to the host activity, so its state is shared with other fragments of that activity.
     */
    private val petViewModel by activityViewModels<PetViewModel>()

    private val sexSelectTextItem by lazy {
        listOf(
            getString(ResR.string.male),
            getString(ResR.string.female),
        )
    }

    private val avatarSelectTextItem by lazy {
        listOf(
            getString(R.string.upload_avatar),
            getString(R.string.check_detailed_image)
        )
    }

    /**
     * Form state where null means not chosen yet; categoryId alone starts at 0.
     */
    private var name: String? = null
    private var sex: Int? = null
    private var brithday: String? = null
    private var categoryId: Int? = 0
    private var categoryName: String? = null
    private var faceUrl: String? = null

    /**
     * 启动显示头像功能
     */
    private fun startPhotoImageActivity(imgUrl: String?) {
        // A null or empty url opens no preview.
        if (imgUrl.isNullOrEmpty()) return
        val url = if (!imgUrl.contains("http", true)) {
            "https://img.app.example${imgUrl}"
        } else {
            imgUrl
        }
        PreviewImageActivity.start(url, requireContext())
    }

    private fun startAlbumActivity() {
        SelectMediaActivity.start(requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.deleteIv.visibility = View.GONE

        mBinding.titleTv.text = getText(ResR.string.add_pet2)

        mBinding.userAvatarIv.loadAvatar("")

        mBinding.backIv.setQuicklyListener {
            pop()
        }

        mBinding.nicknameLl.setQuicklyListener {
            editUserProfilePop.setEditType(EditUserProfilePop.EditType.NICKNAME)
            editUserProfilePop.showPopupWindow()
        }

        mBinding.userAvatarIv.setQuicklyListener {
            avatarBottomTextSelectPop.bindItemList(avatarSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                // The choice is matched by its displayed text against freshly resolved strings.
                if (it == getString(R.string.upload_avatar)) {
                    startAlbumActivity()
                } else if (it == getString(R.string.check_detailed_image)) {
                    startPhotoImageActivity(faceUrl)
                }
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        mBinding.sexLl.setQuicklyListener {
            avatarBottomTextSelectPop.bindItemList(sexSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                // Male maps to 1, female to 2 and any other text to 0.
                sex = if (it == getString(ResR.string.male)) {
                    1
                } else if (it == getString(ResR.string.female)) {
                    2
                } else {
                    0
                }
                setImageSexIc(sex!!)
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        mBinding.birthdayLl.setQuicklyListener {
            dataSelectPop.showPopupWindow()
        }

        mBinding.categoryLl.setQuicklyListener {
            petCategoryPop.showPopupWindow()
        }

        /**
         * 隐藏删除按钮
         */
        mBinding.deleteIv.setVisibility(View.GONE)


        /**
         * 完成按钮点击事件
         */
        mBinding.confirmTv.setQuicklyListener {
            // Every field except the avatar is required; a missing faceUrl is sent as an empty
            // string.
            if (name.isNullOrEmpty() || sex == null || brithday.isNullOrEmpty() || categoryId == null || categoryName.isNullOrEmpty()) {
                showToast(getString(R.string.please_perfect_pet_information))
            } else {
                petViewModel.addPet(name!!, faceUrl ?: "", sex!!, brithday!!, categoryId!!, categoryName!!)
            }
        }

        // Collected only while the lifecycle is at least STARTED; null or empty values are dropped
        // so they never overwrite faceUrl.
        petViewModel.uploadFaceSuccessState.flowWithLifecycle(lifecycle)
            .filter {
                !it.isNullOrEmpty()
            }
            .onEach {
                faceUrl = it
                mBinding.userAvatarIv.loadAvatar(it!!)
                // Reports each consumed URL back to the view model after it is stored and shown.
                petViewModel.faceComplete()
            }
            .launchIn(lifecycleScope)

        petViewModel.addPetSuccessState.flowWithLifecycle(lifecycle)
            .filter {
                it != null
            }
            .onEach {
                // Any non-null result counts as success and leaves the page.
                pop()
            }
            .launchIn(lifecycleScope)

        // Crop results arrive on the main dispatcher while STARTED; the local uri is shown at
        // once, and the uploaded URL later replaces it through the collector above.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(
            EventBusCore::class.java
        ).observeEvent(
            this,
            ImageCropEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: ImageCropEvent ->
            mBinding.userAvatarIv.loadAvatar(event.uri.toString())
            petViewModel.uploadPetFace(event.uri)
        }

    }

    /**
     * Only code 1 gets the male icon, so both 2 and 0 show the female one.
     */
    private fun setImageSexIc(sex: Int) {
        mBinding.sexIv.setImageResource(if (sex == 1) ResR.mipmap.ic_sex_male else ResR.mipmap.ic_sex_female)
    }

}
