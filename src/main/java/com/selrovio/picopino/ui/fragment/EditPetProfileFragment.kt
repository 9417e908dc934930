/*
 * Shows an existing pet, passed in the arguments under "PetBean", and lets the user edit its name,
 * avatar, sex, birthday and breed, or delete it. Each picker popup changes the shared petBean in
 * place and sends it to the activity-scoped PetViewModel through updatePetBean. The screen redraws
 * only when updatePetSuccessState emits, not straight from the popup callbacks. A cropped image
 * from the app-wide event bus is previewed and uploaded. The face that comes back is written into
 * petBean and saved the same way. A delete closes the screen once deletePetSuccessState reports
 * this pet's id.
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
import com.bumptech.glide.Glide
import com.selrovio.commonlib.ImageCropEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.databinding.FragmentAddPetProfileBinding
import com.selrovio.picopino.ui.activity.PreviewImageActivity
import com.selrovio.picopino.ui.activity.SelectMediaActivity
import com.selrovio.picopino.ui.view.BottomIconSelectPop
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

class EditPetProfileFragment : BaseFragment<FragmentAddPetProfileBinding>(FragmentAddPetProfileBinding::inflate) {

    /**
     * Every popup callback changes this same instance. While it is null, all edit callbacks and
     * the delete confirmation do nothing.
     */
    internal var petBean: PetBean? = null

    /**
     * Only read when the user picks the detailed-image item. An empty or null value makes
     * startPhotoImageActivity return without opening anything.
     */
    internal var faceUrl: String? = null

    private val petCategoryPop: PetCategoryPop by lazy {
        // The non-null assertion on category.id throws if the chosen category has no id.
        PetCategoryPop(requireContext()) { category ->
            petBean?.also { petBean ->
                petBean.breedId = category.id!!
                petBean.breedName = category.name.toString()
                petViewModel.updatePetBean(petBean)
            }
        }
    }

    private val editUserProfilePop: EditPetProfilePop by lazy {
        EditPetProfilePop(requireActivity()) { _, s ->
            petBean?.also { petBean ->
                petBean.name = s
                petViewModel.updatePetBean(petBean)
            }
        }
    }

    private val avatarBottomTextSelectPop: BottomTextSelectPop by lazy {
        BottomTextSelectPop(requireContext())
    }

    /**
     * The icon resource ids are both what the popup shows and what it returns. The sex callback in
     * onViewCreated turns them into the stored sex codes.
     */
    private val sexSelectTextItem: List<Int> by lazy {
        listOf(
            ResR.mipmap.ic_sex_male,
            ResR.mipmap.ic_sex_female
        )
    }
    private val avatarSelectTextItem: List<String> by lazy {
        listOf(
            getString(R.string.upload_avatar),
            getString(R.string.check_detailed_image)
        )
    }
    private val sexBottomTextSelectPop: BottomIconSelectPop by lazy {
        BottomIconSelectPop(requireContext())
    }

    private val dataSelectPop: DataSelectPop by lazy {
        DataSelectPop(requireContext()) { petBirthday ->
            petBean?.also { petBean ->
                petBean.birthday = petBirthday
                petViewModel.updatePetBean(petBean)
            }
        }
    }


    private val petViewModel: PetViewModel by activityViewModels()

    private fun startPhotoImageActivity(url: String?) {
        if (url.isNullOrEmpty()) return
        PreviewImageActivity.start(
            url.getImageUrl(),
            requireContext()
        )
    }

    private fun startAlbumActivity() {
        SelectMediaActivity.start(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.confirmTv.visibility = View.GONE
        mBinding.titleTv.text = getText(ResR.string.edit_pet)

        // If the argument is missing, pop() is called but setup still runs. updatePetData(null)
        // then draws nothing, and every edit callback is skipped because petBean is null.
        petBean = arguments?.getParcelable<PetBean>("PetBean").also {
            if (it == null) pop()
        }

        updatePetData(petBean)

        mBinding.backIv.setQuicklyListener { pop() }

        mBinding.nicknameLl.setQuicklyListener {
            editUserProfilePop.setEditType(EditUserProfilePop.EditType.NICKNAME)
            editUserProfilePop.showPopupWindow()
        }

        mBinding.userAvatarIv.setQuicklyListener {
            // The list and callback are set again on each tap, so the one lazily built popup is
            // always wired to these handlers.
            avatarBottomTextSelectPop.bindItemList(avatarSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                // The chosen text is matched against the same localized strings that built the
                // list, so both sides must use the same resource ids.
                when (it) {
                    getString(R.string.upload_avatar) -> {
                        startAlbumActivity()
                    }

                    getString(R.string.check_detailed_image) -> {
                        startPhotoImageActivity(faceUrl)
                    }

                    else -> {

                    }
                }
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        mBinding.sexLl.setQuicklyListener {
            sexBottomTextSelectPop.bindItemList(sexSelectTextItem)
            // For example, tapping the female icon returns ResR.mipmap.ic_sex_female, which is
            // stored as 2.
            sexBottomTextSelectPop.setCallback { sexId ->
                petBean?.also { petBean ->
                    // 1 = male, 2 = female, 0 = unset
                    petBean.sex = when (sexId) {
                        ResR.mipmap.ic_sex_male -> 1
                        ResR.mipmap.ic_sex_female -> 2
                        else -> 0
                    }
                    petViewModel.updatePetBean(petBean)
                }
            }
            sexBottomTextSelectPop.showPopupWindow()
        }

        mBinding.birthdayLl.setQuicklyListener {
            dataSelectPop.showPopupWindow()
        }

        mBinding.categoryLl.setQuicklyListener {
            petCategoryPop.showPopupWindow()
        }

        // flowWithLifecycle collects only while the fragment is at least STARTED. Null or empty
        // upload results are dropped before the face is saved.
        petViewModel.uploadFaceSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { !it.isNullOrEmpty() }
            .onEach {
                petBean?.also { petBean ->
                    petBean.face = it!!
                    petViewModel.updatePetBean(petBean)
                }
            }
            .launchIn(lifecycleScope)

        // The fields are redrawn from the emitted bean, while the local petBean reference is kept
        // as it is.
        petViewModel.updatePetSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                updatePetData(it)
            }
            .launchIn(lifecycleScope)

        // This flow carries the deleted pet's id. The screen closes only when the id matches this
        // pet, so deleting a different pet leaves it open.
        petViewModel.deletePetSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                petBean?.also { petBean ->
                    if (it == petBean.id)
                        pop()
                }
            }
            .launchIn(lifecycleScope)

        // Crop events are handled on the main dispatcher while this fragment is at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<ImageCropEvent>(
                this,
                ImageCropEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // The cropped image is shown right away, before the upload ends. The saved face is
                // set later through uploadFaceSuccessState.
                Glide.with(this)
                    .load(it.uri)
                    .into(mBinding.userAvatarIv)

                petViewModel.uploadPetFace(it.uri)
            }

        mBinding.deleteIv.visibility = View.VISIBLE
        mBinding.deleteIv.setQuicklyListener {
            // Confirming dismisses the dialog and asks for the delete. The screen stays open until
            // deletePetSuccessState reports the matching id.
            TextTipsPop(
                requireContext(),
                getString(R.string.could_not_recover_after_delete_be_sure_to_delete),
                tipsTitle = getString(R.string.tips_title),
                confirmCallback = {
                    it.dismiss(false)
                    petBean?.also {
                        petViewModel.deletePet(it.id)
                    }
                }
            ).showPopupWindow()
        }
    }

    /**
     * Does nothing for null. The sex field is shown as an icon instead of text.
     */
    private fun updatePetData(petBean: PetBean?) {
        petBean?.also {
            mBinding.userAvatarIv.loadAvatar(it.face)
            mBinding.nicknameTv.text = it.name
            mBinding.birthdayTv.text = it.birthday
            mBinding.categoryTv.text = it.breedName
            setImageSexIc(it.sex)
        }
    }

    /**
     * Only 1 gets the male icon. A value of 2, the unset 0 or any other number shows the female
     * icon.
     */
    private fun setImageSexIc(sex: Int) {
        mBinding.sexIv.setImageResource(
            when (sex) {
                1 -> ResR.mipmap.ic_sex_male
                else -> ResR.mipmap.ic_sex_female
            }
        )
    }
}
