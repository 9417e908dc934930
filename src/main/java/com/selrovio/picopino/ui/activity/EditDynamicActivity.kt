/*
 * Loads an existing post by the id passed to start, fills the title, description, media grid,
 * topic tags and location from it, and sends the edited post back. onViewCreate asks
 * DynamicViewModel for the details and collects its state flow. The first new non-null bean is
 * stored in editDynamicDetailsBean and, by its type, goes to initVideoPublish or initImagePublish,
 * which fill mediaList and attach the commit handler. getTopicTag then marks fetched tags that
 * match the post's topics as selected. On commit, the edited fields are copied into the bean and
 * submitted, then commitData calls editDynamic and finishes on success.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.talsavio.network.launchAndCollect
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.commonlib.convertToHMS
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.bean.TopicTagBean
import com.selrovio.picopino.databinding.ActivityPublishBinding
import com.selrovio.picopino.databinding.ItemPublishMediaBinding
import com.selrovio.picopino.ui.view.LocationSearchPop
import com.selrovio.picopino.vm.DynamicViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditDynamicActivity : BaseActivity<ActivityPublishBinding>(ActivityPublishBinding::inflate) {

    companion object {
        /**
         * The id goes under the key "ID", which onViewCreate reads back with 0 as the default.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, EditDynamicActivity::class.java)
            intent.putExtra("ID", id)
            context.startActivity(intent)
        }
    }

    internal val dynamicViewModel: DynamicViewModel by viewModels()
    /**
     * Filled from the details flow and changed in place before each submit. The commit handlers
     * that dereference it with !! are only attached after it has been assigned.
     */
    internal var editDynamicDetailsBean: DynamicDetailsBean? = null

    // 媒体数据列表
    private val mediaList = mutableListOf<MediaBean>()

    // 位置数据
    internal var selectedLocation: LocationBean? = null
    /**
     * Only read here by the popup's second callback: when it holds entries, the location row is
     * shown again.
     */
    internal val locationList = mutableListOf<LocationBean>()

    /**
     * Holds a copy of the post's topics, used only to preselect fetched tags. The list that gets
     * submitted comes from getSelectedTopic.
     */
    internal var selectedTopicList: MutableList<TopicItem>? = null

    // 地点选择弹窗
    private val searchPop by lazy {
        // The first callback gets the picked location, hides the suggestion row, stores the pick
        // and updates the label. The second callback brings the row back when locationList is
        // non-empty and redraws the label from the current selection.
        LocationSearchPop(this, {
            mBinding.locationRv.isVisible = false
            selectedLocation = it
            setSelectedLocationText(it)
        }) {
            if (locationList.size != 0) {
                mBinding.locationRv.isVisible = true
            }
            setSelectedLocationText(selectedLocation)
        }
    }

    private fun showLocationFailView() {

    }

    private val mLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Stops at the first denied permission, so showLocationFailView runs at most once per
            // result.
            for (entry in it.values) {
                if (!entry) {
                    showLocationFailView()
                    break
                }
            }
        }

    private val mediaAdapter by lazy {
        // Builds a three-column grid on first access, so mBinding must already be inflated; each
        // MediaBean row is bound through onBindViewData.
        mBinding.mediaListRv.grid(3).divider { }.setup {
            addType<MediaBean>(R.layout.item_publish_media)
            onBind {
                onBindViewData(getBinding<ItemPublishMediaBinding>(), getModel())
            }
        }
    }

    internal fun onBindViewData(itemBD: ItemPublishMediaBinding, model: MediaBean) {
        when (model.mediaType) {
            MediaBean.MediaType.VIDEO -> onBindVideoView(itemBD, model)
            MediaBean.MediaType.IMAGE -> onBindImageView(itemBD, model)
            else -> {}
        }
    }


    /**
     * Loads path, or imageUri when path is empty, into a 300-pixel center-cropped tile with
     * 20-pixel corners. Image tiles hide the video overlay and show the delete icon.
     */
    private fun onBindImageView(itemBD: ItemPublishMediaBinding, model: MediaBean) {
        Glide.with(this)
            .load(model.path.ifEmpty { model.imageUri })
            .override(300)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
            .into(itemBD.contentIv)
        itemBD.videoDuration.isVisible = false
        itemBD.playIv.isVisible = false
        itemBD.deleteIv.isVisible = true
        itemBD.progressCircular.isVisible = false
    }

    /**
     * Skips both the memory cache and the disk cache. Video tiles show the duration and play icon
     * and hide delete.
     */
    private fun onBindVideoView(itemBD: ItemPublishMediaBinding, model: MediaBean) {
        Glide.with(this)
            .load(model.path)
            .override(300)
            .apply(
                RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(20))
            )
            .into(itemBD.contentIv)
        itemBD.videoDuration.isVisible = true
        itemBD.playIv.isVisible = true
        itemBD.deleteIv.isVisible = false
        // duration is in milliseconds: initVideoPublish turns 65 seconds into 65000.
        itemBD.videoDuration.text = model.duration.convertToHMS()
    }

    // 选择位置列表
    internal val locationAdapter by lazy {
        val adapter = mBinding.locationRv.linear(RecyclerView.HORIZONTAL).divider { }
            .setup(LocationAdapterSetup(this))
        // singleMode lets the adapter keep at most one location selected.
        adapter.singleMode = true
        adapter
    }

    // 话题数据列表
    internal val topicAdapter by lazy {
        // FlexboxLayoutManager lets tags of different widths wrap onto new lines.
        val layoutManager = FlexboxLayoutManager(this)
        mBinding.tagRv.layoutManager = layoutManager
        mBinding.tagRv.divider { }
            .setup(TopicAdapterSetup(this))
    }

    internal fun setSelectedLocationText(selectedLocation: LocationBean?) {
        mBinding.addLocationTv.apply {
            text = if (selectedLocation == null) {
                getString(com.selrovio.reslib.R.string.add_location)
            } else {
                selectedLocation.poiName
            }
        }
    }


    override fun onViewCreate() {
        // 获取动态数据id
        val id = intent.getIntExtra("ID", 0)
        mBinding.saveCb.isVisible = false
        dynamicViewModel.getDynamicDetails(id)
        dynamicViewModel.currentDynamicDetailsState
            .flowWithLifecycle(lifecycle)
            .filter { it != null && it !== editDynamicDetailsBean }
            .onEach {
                editDynamicDetailsBean = it
                // A type other than "video" or "image" leaves the grid empty and attaches no
                // commit handler.
                when (it?.type) {
                    "video" -> initVideoPublish(it)
                    "image" -> initImagePublish(it.images)
                    else -> {}
                }
                mBinding.titleEt.setText(it?.title)
                mBinding.descEt.setText(it?.description)
                selectedTopicList = it?.relatedTopicList?.toMutableList()
                // Must run after selectedTopicList is set, because preselection reads it.
                getTopicTag()
            }.launchIn(lifecycleScope)
        // Closes the screen once the view model reports a true page status.
        lifecycleScope.launchWhenStarted {
            dynamicViewModel.pageStatusStateFlow
                .filter { it == true }
                .collect {
                    finish()
                }
        }

        mBinding.titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The character counter appears only while the title has non-blank text.
                mBinding.titleLayoutTil.isCounterEnabled = !s.isNullOrBlank()
            }

        })

        mBinding.descEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.descLayoutTil.isCounterEnabled = !s.isNullOrBlank()
            }

        })

        mBinding.bounceBsv.isNestedScrollingEnabled = true
        mBinding.addLocationTv.setQuicklyListener {
            // Passes the current selection to the popup before showing it.
            selectedLocation?.let { location ->
                searchPop.setCurrentLocation(location)
            }
            searchPop.showPopupWindow()
        }

        mBinding.backIv.setQuicklyListener {
            onBackPressedSupport()
        }
    }

    // 获取话题分类数据
    private fun getTopicTag() {
        // On success, replaces the tag models and marks each tag whose id is in selectedTopicList.
        // Example: post topics {3,7} and fetched tags {1,3,5} leave only 3 selected, so topic 7
        // drops out of getSelectedTopic at commit.
        launchAndCollect<TopicTagBean>({
            dynamicViewModel.getTopicTagList()
        }) {
            onSuccess = { data ->
                topicAdapter.models = data.topicList.apply {
                    this?.forEach {
                        it.isSelected =
                            selectedTopicList?.find { item -> item.id == it.id } != null
                    }
                }
            }
        }
    }

    private fun initImagePublish(imageList: List<ImageBean>) {
        // Appends without clearing; onViewCreate's filter keeps this from running twice for one
        // bean.
        mediaList.addAll(toMediaBean(imageList))
        mediaAdapter.models = mediaList
        mBinding.commitTv.setQuicklyListener {
            when {
                mediaList.size <= 0 -> {
                    showToast(getString(com.selrovio.picopino.R.string.please_select_moments_content))
                    return@setQuicklyListener
                }

                mBinding.titleEt.text.isNullOrBlank() -> {
                    showToast(getString(com.selrovio.picopino.R.string.please_input_title))
                    return@setQuicklyListener
                }

                else -> {
                    // Writes the form into the bean and sets location to "city|poiName", with
                    // empty parts when there is no selection ("|" when nothing is chosen). Submits
                    // with commitImagePublish; on success, commitData writes the fields again and
                    // calls editDynamic.
                    launchAndCollect<String>({
                        editDynamicDetailsBean?.title =
                            mBinding.titleEt.text.toString()
                        editDynamicDetailsBean?.description =
                            mBinding.descEt.text.toString()
                        editDynamicDetailsBean?.relatedTopicList =
                            getSelectedTopic()
                        editDynamicDetailsBean?.location =
                            "${selectedLocation?.city ?: ""}|${selectedLocation?.poiName ?: ""}"
                        dynamicViewModel.commitImagePublish(
                            editDynamicDetailsBean!!
                        )
                    }) {
                        onSuccess = {
                            commitData()
                        }
                    }
                }
            }


        }
        updateFooterView()
    }

    private fun updateFooterView() {
        // Removes any footer rows from the media grid.
        mediaAdapter.clearFooter(false)
    }


    private fun initVideoPublish(dynamicDetailsBean: DynamicDetailsBean) {
        // A video post has one tile at index 0, built from the cover image URL; the server
        // duration in seconds becomes milliseconds, so 90 becomes 90000.
        mediaList.add(
            0, MediaBean(
                "${dynamicDetailsBean.coverResp?.imageUrl}",
                mediaType = MediaBean.MediaType.VIDEO,
                duration = dynamicDetailsBean.duration * 1000L
            )
        )
        mediaAdapter.models = mediaList
        mBinding.commitTv.setQuicklyListener {
            when {
                // Only the title is checked here, because the cover tile ensures the media list is
                // never empty.
                mBinding.titleEt.text.isNullOrBlank() -> {
                    showToast(getString(com.selrovio.picopino.R.string.please_input_title))
                    return@setQuicklyListener
                }

                else -> {
                    launchAndCollect<String>({
                        editDynamicDetailsBean?.title =
                            mBinding.titleEt.text.toString()
                        editDynamicDetailsBean?.description =
                            mBinding.descEt.text.toString()
                        editDynamicDetailsBean?.relatedTopicList =
                            getSelectedTopic()
                        editDynamicDetailsBean?.location =
                            "${selectedLocation?.city ?: ""}|${selectedLocation?.poiName ?: ""}"
                        dynamicViewModel.commitVideoPublish(
                            editDynamicDetailsBean!!
                        )
                    }) {
                        onSuccess = {
                            commitData()
                        }
                    }
                }
            }


        }
        updateFooterView()
    }

    // 写入编辑内容后提交动态
    internal fun commitData() {
        // Copies the form into the bean again. Location becomes "" when none is chosen, otherwise
        // "city|poiName", so city A and place B give "A|B". launchWhenResumed holds the
        // editDynamic call until the screen is resumed, and finish runs only when it succeeds.
        editDynamicDetailsBean?.let {
            it.title = mBinding.titleEt.text.toString()
            it.description = mBinding.descEt.text.toString()
            it.relatedTopicList = getSelectedTopic()
            it.location = if (selectedLocation == null) {
                ""
            } else {
                "${selectedLocation!!.city}|${selectedLocation!!.poiName}"
            }
            lifecycleScope.launchWhenResumed {
                launchFlow({
                    dynamicViewModel.editDynamic(it)
                }) {
                    onSuccess = {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the selected TopicItem models in adapter order; it is empty when the
     * adapter has no models.
     */
    internal fun getSelectedTopic() = mutableListOf<TopicItem>().apply {
        topicAdapter.models?.forEach {
            if (it is TopicItem && it.isSelected) this.add(it)
        }
    }

    /**
     * Wraps each image URL in a MediaBean and keeps the order of the images.
     */
    private fun toMediaBean(mediaList: List<ImageBean>) = mutableListOf<MediaBean>().apply {
        mediaList.forEach {
            this.add(MediaBean(it.imageUrl))
        }
    }

    override fun onBackPressedSupport() {
        // Back first shows a confirmation popup; only its confirm callback runs the default back
        // handling.
        TextTipsPop(
            this,
            getString(com.selrovio.reslib.R.string.back_publish_tips)
        ) {
            super.onBackPressedSupport()
        }.showPopupWindow()
    }
}
