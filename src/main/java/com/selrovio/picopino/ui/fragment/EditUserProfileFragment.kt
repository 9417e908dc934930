/*
 * Shows the signed-in user's profile for editing and writes each change back through
 * UserViewModel.instance. onViewCreated fills the views from the stored user, then collects
 * userState and userPreferenceState for the life of the view, and wires each row to a popup whose
 * callback calls an update method on the view model. One BottomTextSelectPop is shared by the
 * avatar, background and sex rows, so each click rebinds its items and callback before showing it.
 * Uploaded images return as an ImageCropEvent, and currentSelectType, set just before the media
 * picker opens, decides whether the event updates the avatar or the background.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovio.commonlib.ImageCropEvent
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.BackImage
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.databinding.FragmentEditUserProfileBinding
import com.selrovio.picopino.ui.activity.PreviewImageActivity
import com.selrovio.picopino.ui.activity.SelectMediaActivity
import com.selrovio.picopino.ui.view.BottomTextSelectPop
import com.selrovio.picopino.ui.view.CitySelectPop
import com.selrovio.picopino.ui.view.EditUserProfilePop
import com.selrovio.picopino.ui.view.SelectAvatarPop
import com.selrovio.picopino.ui.view.SelectBackgroundPop
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditUserProfileFragment :
    BaseTitleFragment<FragmentEditUserProfileBinding>(FragmentEditUserProfileBinding::inflate) {

    /**
     * Built on first use and reused for both the nickname and the description rows; the edit type
     * is set before each show.
     */
    private val editUserProfilePop by lazy {
        EditUserProfilePop(requireActivity())
    }

    /**
     * Shared by three rows; whichever row was clicked last owns its item list and callback.
     */
    private val avatarBottomTextSelectPop by lazy {
        BottomTextSelectPop(requireContext())
    }

    /**
     * On a pick, shows the chosen image at once with rounded corners, then sends the same
     * BackImage to the view model.
     */
    private val backgroundBottomSelectPop by lazy {
        SelectBackgroundPop(requireContext()) { backImage: BackImage? ->
            mBinding.backgroundIv.loadRoundImage(
                backImage?.img!!,
                resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
            )
            UserViewModel.instance.updateUserProfile(
                backgroundUrl = backImage
            )
        }
    }

    /**
     * Sends both the picked province and city in one update call.
     */
    private val citySelectPop by lazy {
        CitySelectPop(requireContext()) { provinceBean: ProvinceBean, cityBean: CityBean ->
            UserViewModel.instance.updateUserProfile(
                city = cityBean,
                province = provinceBean
            )
        }
    }

    /**
     * The callback gets a path that is joined to a fixed host prefix, and the same full address is
     * used both for display and for the update.
     */
    private val defaultAvatarPop by lazy {
        SelectAvatarPop(requireContext()) { url ->
            mBinding.userAvatarIv.loadAvatar("https://img.media-host.example" + url)
            UserViewModel.instance.updateUserProfile(
                faceUrl = "https://img.media-host.example" + url
            )
        }
    }

    enum class SelectType {
        AVATAR, BACKGROUND
    }

    /**
     * Written only by startAlbumActivity, before the picker starts, and read when the crop event
     * comes back; AVATAR is the default if no upload was started.
     */
    private var currentSelectType = SelectType.AVATAR

    /**
     * Kept from the latest user data so "view detailed image" can open the current avatar.
     */
    private var faceUrl: String? = null

    private val avatarSelectTextItem by lazy {
        listOf(
            getString(R.string.choose_avatar),
            getString(R.string.upload_avatar),
            getString(R.string.check_detailed_image)
        )
    }

    private val backgroundSelectTextItem by lazy {
        listOf(
            getString(R.string.upload_background_image),
            getString(R.string.choose_background),
        )
    }

    private val sexSelectTextItem by lazy {
        listOf(
            getString(com.selrovio.reslib.R.string.male),
            getString(com.selrovio.reslib.R.string.female),
        )
    }

    /**
     * Called once with the stored user and again on every non-null userState emission.
     */
    private fun updateUserData(userBean: UserBean) {
        val attrs = userBean.attr

        mBinding.run {
            // Shows the city once when it equals the province name, otherwise joins the two with
            // no separator, so province "A" with city "B" shows "AB".
            locationCityTv.text =
                if (attrs.cityName == attrs.provinceName) attrs.cityName else attrs.provinceName + attrs.cityName
            userAvatarIv.loadAvatar(attrs.faceUrl)
            faceUrl = attrs.faceUrl
            nicknameTv.text = attrs.nickname
            descTv.text = attrs.briefIntro
            setImageSexIc(attrs.sex)
            updateTagList(attrs.preference)
            backgroundIv.loadRoundImage(
                attrs.backgroundImage,
                resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
            )
            // The label string and the perfection value are joined directly.
            progressTv.text = getString(R.string.profile_progress) + userBean.perfection
        }
    }

    /**
     * Holds the tags the user has selected; onBind reads it to mark chips, and taps add or remove
     * entries.
     */
    private val selectedTagSet = mutableSetOf<String>()

    /**
     * Parses a stored preference such as "[a,b]" into the set {"a", "b"} by removing the brackets
     * and splitting on commas.
     */
    private fun updateTagList(preference: String) {
        if (preference.isEmpty()) return
        // Fills the set only once, so later userState emissions do not overwrite selections made
        // by taps.
        if (selectedTagSet.isNotEmpty()) return

        val jsonArr = preference.replace("[", "").replace("]", "")
        selectedTagSet.addAll(jsonArr.split(Regex(",")))
        mBinding.tagRv.run {
            // Redraws the chips so they pick up the new selection; if the adapter is not built
            // yet, the safe call skips this and onBind reads the set later.
            adapter?.notifyItemRangeChanged(
                0,
                adapter?.itemCount ?: 1
            )
        }
    }

    /**
     * Maps 1 to the male icon and 2 to the female icon; any other value shows the "unselected"
     * text instead of an icon.
     */
    private fun setImageSexIc(sex: Int) {
        val res = when (sex) {
            1 -> com.selrovio.reslib.R.mipmap.ic_sex_male
            2 -> com.selrovio.reslib.R.mipmap.ic_sex_female
            else -> 0
        }
        if (res <= 0) {
            mBinding.sexTv.text = getString(com.selrovio.reslib.R.string.un_selected)
        } else {
            mBinding.sexTv.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            mBinding.sexTv.text = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no user is stored, the view is left empty and no collectors or listeners are set up.
        val userBean = UserViewModel.instance.getUserByDB() ?: return

        updateUserData(userBean)

        // flowWithLifecycle stops collection while the view is below STARTED, and the null filter
        // lets the non-null assertion in onEach hold.
        UserViewModel.instance.userState.flowWithLifecycle(viewLifecycleOwner.lifecycle).filter { it != null }.onEach {
            updateUserData(it!!)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each preference emission supplies the tag list and the avatar and background options for
        // the popups.
        UserViewModel.instance.userPreferenceState.flowWithLifecycle(viewLifecycleOwner.lifecycle).filter { it != null }
            .onEach {
                it!!.run {
                    initTagList(preferenceList)
                    defaultAvatarPop.bindItemList(avatarList)
                    backgroundBottomSelectPop.bindItemList(backImageList)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        mBinding.nicknameLl.setQuicklyListener {
            editUserProfilePop.setEditType(EditUserProfilePop.EditType.NICKNAME)
            editUserProfilePop.showPopupWindow()
        }

        mBinding.descLl.setQuicklyListener {
            editUserProfilePop.setEditType(EditUserProfilePop.EditType.DESC)
            editUserProfilePop.showPopupWindow()
        }

        // Options are matched by their displayed strings, so the callback compares against the
        // same resources that were bound.
        mBinding.userAvatarIv.setQuicklyListener {
            avatarBottomTextSelectPop.bindItemList(avatarSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                if (it == getString(R.string.choose_avatar)) {
                    showSelectAvatarPop()
                } else if (it == getString(R.string.upload_avatar)) {
                    startAlbumActivity(SelectType.AVATAR)
                } else if (it == getString(R.string.check_detailed_image)) {
                    // A missing or empty faceUrl makes startPhotoImageActivity return without
                    // opening anything.
                    startPhotoImageActivity(faceUrl)
                }
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        mBinding.backgroundLl.setQuicklyListener {
            avatarBottomTextSelectPop.bindItemList(backgroundSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                if (it == getString(R.string.upload_background_image)) {
                    startAlbumActivity(SelectType.BACKGROUND)
                } else if (it == getString(R.string.choose_background)) {
                    showSelectBackgroundPop()
                }
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        // The chosen text maps to 1 for male, 2 for female and 0 for anything else.
        mBinding.sexLl.setQuicklyListener {
            avatarBottomTextSelectPop.bindItemList(sexSelectTextItem)
            avatarBottomTextSelectPop.setCallback {
                UserViewModel.instance.updateUserProfile(
                    sex = if (it == getString(com.selrovio.reslib.R.string.male)) {
                        1
                    } else if (it == getString(com.selrovio.reslib.R.string.female)) {
                        2
                    } else 0
                )
            }
            avatarBottomTextSelectPop.showPopupWindow()
        }

        mBinding.locationCityLl.setQuicklyListener {
            citySelectPop.showPopupWindow()
        }

        // Requested after both collectors are attached.
        UserViewModel.instance.getUserPreference()

        // Listens for ImageCropEvent only while the view is at least STARTED and handles it on the
        // main thread.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            viewLifecycleOwner,
            ImageCropEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: ImageCropEvent ->
            when (currentSelectType) {
                SelectType.AVATAR -> {
                    // The image is shown at once from the local uri, then the view model is asked
                    // to update the avatar.
                    mBinding.userAvatarIv.loadAvatar(event.uri)
                    UserViewModel.instance.updateUserAvatar(event.uri)
                }

                SelectType.BACKGROUND -> {
                    mBinding.backgroundIv.loadRoundImage(
                        event.uri,
                        resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
                    )
                    UserViewModel.instance.updateUserBackground(event.uri)
                }
            }
        }
    }

    private fun showSelectAvatarPop() {
        defaultAvatarPop.showPopupWindow()
    }

    private fun showSelectBackgroundPop() {
        backgroundBottomSelectPop.showPopupWindow()
    }

    private fun startAlbumActivity(type: SelectType) {
        // Must be set before the picker starts, because the later crop event carries only a uri
        // and this field picks its target.
        currentSelectType = type
        SelectMediaActivity.start(requireContext())
    }

    private fun startPhotoImageActivity(url: String?) {
        if (url.isNullOrEmpty()) return

        // The stored url is passed through getImageUrl before preview.
        PreviewImageActivity.start(url.getImageUrl(), requireContext())
    }

    private fun initTagList(tagList: List<String>) {
        // Builds the list only on the first preference emission; later emissions keep the existing
        // adapter and its models.
        if (mBinding.tagRv.adapter != null) return

        mBinding.tagRv.run {
            layoutManager = FlexboxLayoutManager(requireContext())
            divider {
                orientation = DividerOrientation.GRID
                includeVisible = true
                // Sets a 4 divider between chips, with the flag applied and includeVisible turned
                // on, in a grid layout.
                setDivider(4, true)
            }

            setup {
                addType<String>(R.layout.item_topic)
                onBind {
                    val tv = itemView as TextView
                    val model = getModel<String>()
                    tv.text = model
                    // A chip is drawn as selected when its text is in selectedTagSet.
                    tv.isSelected = selectedTagSet.contains(model)
                }

                R.id.text_tv.onClick {
                    val tv = findView<View>(R.id.text_tv)
                    val tag = getModel<String>()

                    // Flips the chip's state first, then updates the set to match the new state.
                    tv.isSelected = !tv.isSelected

                    if (tv.isSelected) {
                        selectedTagSet.add(tag)
                    } else {
                        selectedTagSet.remove(tag)
                    }

                    // Turns the set back into the stored form: {a, b} prints as "[a, b]", and
                    // removing spaces and brackets gives "a,b"; each tap sends the whole set.
                    UserViewModel.instance.updateUserProfile(
                        preference = selectedTagSet.toString().replace(" ", "").replace("[", "")
                            .replace("]", "")
                    )
                }
            }.models = tagList
        }
    }

    /**
     * Supplies the title that BaseTitleFragment shows for this screen.
     */
    override fun getTitleString(): CharSequence {
        return getString(com.selrovio.reslib.R.string.edit_my_profile)
    }
}
