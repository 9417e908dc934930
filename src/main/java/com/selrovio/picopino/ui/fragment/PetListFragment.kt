/*
 * Shows a user's pets in a linear list and keeps that list in step with add, edit and delete
 * events from an activity-scoped view model. onViewCreated reads the userId argument and compares
 * it with the stored customer id to set isMe. It then subscribes to four view model flows, builds
 * the adapter and requests the list. Each subscription ignores null emissions. The add button
 * shows only for the owner and is hidden once the list holds five or more models.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.databinding.FragmentPetListBinding
import com.selrovio.picopino.databinding.ItemPetListCardBinding
import com.selrovio.picopino.vm.PetViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PetListFragment : BaseFragment<FragmentPetListBinding>(FragmentPetListBinding::inflate) {

    /**
     * Scoped to the hosting activity, so other fragments in that activity that use PetViewModel
     * share these same state flows.
     */
    private val petViewModel by activityViewModels<PetViewModel>()

    private lateinit var petListAdapter: BindingAdapter
    /**
     * A single instance is reused for every card tap, and its arguments are replaced before each
     * start.
     */
    private val editPetProfileFragment by lazy {
        EditPetProfileFragment()
    }
    private var userId: String? = null
    var isMe = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getString("userId", "")
        val mUserId: Int? = UserViewModel.instance.userByDB?.attr?.customerId
        // A null customer id becomes the text "null" here. For example, userId "42" with
        // customerId 42 gives true, and with no stored user the result is false.
        isMe = userId == mUserId.toString()
        mBinding.addIv.setQuicklyListener {
            start(AddPetProfileFragment())
        }
        mBinding.backIv.setQuicklyListener { pop() }
        // Collection begins only when the fragment reaches STARTED, which is after initAdapter has
        // assigned petListAdapter.
        petViewModel.getPetListState.flowWithLifecycle(lifecycle).filter { it != null }.onEach {
            petListAdapter.models = it
            mBinding.addIv.isVisible = isMe
            // Caps the list at five pets by hiding the add button, even for the owner.
            if (petListAdapter.modelCount >= 5) {
                mBinding.addIv.isVisible = false
            }
        }.launchIn(lifecycleScope)
        petViewModel.updatePetSuccessState.flowWithLifecycle(lifecycle).filter { it != null }
            .onEach { petBean ->
                val list = petListAdapter.models
                if (!list.isNullOrEmpty()) {
                    // Replaces every model whose id matches the updated pet in place. Header and
                    // footer positions are skipped because they do not hold PetBean models.
                    for (index in 0 until petListAdapter.modelCount) {
                        if (!petListAdapter.isFooter(index) && !petListAdapter.isHeader(index)) {
                            val petModel = petListAdapter.getModel<PetBean>(index)
                            if (petBean != null) {
                                if (petModel.id == petBean.id) {
                                    petListAdapter.mutable[index] = petBean
                                    petListAdapter.notifyItemChanged(index)
                                }
                            }
                        }

                    }
                }
            }.launchIn(lifecycleScope)
        petViewModel.addPetSuccessState.flowWithLifecycle(lifecycle).filter { it != null }
            .onEach { petBean ->
                petListAdapter.addModels(listOf(petBean), true)
                if (petListAdapter.modelCount >= 5) {
                    mBinding.addIv.isVisible = false
                }
            }.launchIn(lifecycleScope)
        petViewModel.deletePetSuccessState.flowWithLifecycle(lifecycle).filter { it != null }
            .onEach {
                val list = petListAdapter.models
                if (!list.isNullOrEmpty()) {
                    // The emitted value is a pet id. Only the first match is removed, and the loop
                    // then breaks because modelCount shrinks after removeAt.
                    for (index in 0 until petListAdapter.modelCount) {
                        if (!petListAdapter.isFooter(index) && !petListAdapter.isHeader(index)) {
                            val petModel = petListAdapter.getModel<PetBean>(index)
                            if (petModel.id == it) {
                                petListAdapter.mutable.removeAt(index)
                                petListAdapter.notifyItemRemoved(index)
                                // Removing a pet frees a slot, so the owner gets the add button
                                // back.
                                mBinding.addIv.isVisible = isMe
                                break
                            }
                        }
                    }
                }
            }.launchIn(lifecycleScope)
        initAdapter()
        // Throws if the fragment was started without an arguments bundle. A bundle missing the key
        // yields an empty string instead.
        petViewModel.getPetList(userId!!)
    }

    private fun initAdapter() {
        // Adds 15 dp spacing between cards, and includeVisible also applies it around the first
        // and last card.
        petListAdapter = mBinding.petListRv.linear().divider {
            setDivider(15, true)
            includeVisible = true
        }.setup {
            addType<PetBean> { R.layout.item_pet_list_card }
            onBind {
                val mModel = getModel<PetBean>()
                val bind = ItemPetListCardBinding.bind(itemView)
                with(bind) {
                    petCoverIv.loadRoundImage(
                        mModel.face,
                        resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
                    )
                    petNameTv.text = mModel.name
                    petAgeTv.text = mModel.age
                    petCategoryTv.text = mModel.breedName

                    // Sex value 2 shows the female icon, and any other value shows the male icon.
                    val sexIcon =
                        if (mModel.sex == 2) com.selrovio.reslib.R.mipmap.ic_sex_female else com.selrovio.reslib.R.mipmap.ic_sex_male
                    petCategoryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, sexIcon, 0
                    )
                }
            }
            onClick(R.id.content_cv) {
                // Only the owner may open the edit screen. Taps from other users are ignored.
                if (!isMe) return@onClick
                val mModel = getModel<PetBean>()
                with(editPetProfileFragment) {
                    arguments = Bundle().apply {
                        // The tapped pet is handed to the edit screen as a Parcelable under the
                        // key "PetBean".
                        putParcelable("PetBean", mModel)
                    }
                    this@PetListFragment.start(this)
                }
            }
        }
    }
}
