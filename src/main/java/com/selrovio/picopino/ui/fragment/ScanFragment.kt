/*
 * Scans device media for images, videos or both, groups the results by album bucket, and shows the
 * chosen album in a three-page pager (all, images, videos) kept in step with a tab bar. On view
 * creation a multiple scan runs; its callback fills albumMap with a "latest" entry plus one entry
 * per bucket, and showContentByName copies one entry into the three page lists that the adapter
 * binds. A single scan prepends one new item to the current lists and the latest entry. Selection
 * events from the shared AlbumViewModel go to the embedded SourceSelectFragment and to every
 * AlbumView page.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gallery.core.entity.ScanEntity
import com.gallery.core.extensions.toScanEntity
import com.gallery.scan.args.ScanEntityFactory
import com.gallery.scan.extensions.multipleScanExpand
import com.gallery.scan.extensions.scanCore
import com.gallery.scan.extensions.singleScanExpand
import com.gallery.scan.impl.ScanImpl
import com.gallery.scan.impl.file.FileScanArgs
import com.gallery.scan.impl.file.FileScanEntity
import com.gallery.scan.impl.file.fileExpand
import com.gallery.scan.result.Result
import com.google.android.material.tabs.TabLayout
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentScanBinding
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.view.AlbumListPop
import com.selrovio.picopino.ui.view.AlbumView
import com.selrovio.picopino.vm.AlbumViewModel

class ScanFragment: BaseFragment<FragmentScanBinding>(FragmentScanBinding::inflate){
    private val albumVM:AlbumViewModel by activityViewModels()
    /**
     * Backing lists for pages 0, 1 and 2; showContentByName clears and refills them, and
     * single-scan inserts prepend to them.
     */
    internal val videoScanList = mutableListOf<ScanEntity>()
    internal val imageScanList = mutableListOf<ScanEntity>()
    internal val allScanList = mutableListOf<ScanEntity>()
    /**
     * Every AlbumView the adapter creates is added here and never removed, so check-state changes
     * reach all pages.
     */
    internal val albumTypeList = mutableListOf<AlbumView>()
    private val sourceSelectFragment by lazy { SourceSelectFragment() }
    private val tabText by lazy { listOf(getString(com.selrovio.reslib.R.string.all),getString(com.selrovio.reslib.R.string.image),getString(com.selrovio.reslib.R.string.video)) }

    /**
     * Insertion-ordered map from album name to its items; the latest_project entry is put first in
     * onScanMultipleSuccess, before any bucket entry, so it is the first key.
     */
    private val albumMap = mutableMapOf<String,MutableList<ScanEntity>>()
    /**
     * Built on first use, which reads typeArray and so needs the fragment's arguments; the
     * callback routes each Result kind to its success handler.
     */
    private val scan by lazy {
        ScanImpl(
            scanCore(this, ScanEntityFactory.fileExpand(), FileScanArgs(typeArray)),
        ){
            when (it){
                is Result.Multiple ->{
                    onScanMultipleSuccess(it.multipleValue)
                }
                is Result.Single ->{
                    onScanSingleSuccess(it.singleValue)
                }
            }
        }
    }

    private val typeArray:Array<String>
        get() {
            // A missing or unrecognised "sourceType" argument falls through to scanning both
            // images and videos.
            val type = when(arguments?.getSerializable("sourceType")){
                SourceSelectActivity.SourceType.IMAGE -> {
                    intArrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                }
                SourceSelectActivity.SourceType.VIDEO -> {
                    intArrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                }
                else -> {
                    intArrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                }
            }
            // FileScanArgs takes strings, so each media-type constant is passed as its decimal
            // text.
            return type.map { it.toString() }.toTypedArray()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection fragment receives the same arguments, including "sourceType".
        sourceSelectFragment.arguments = arguments
        loadRootFragment(mBinding.sourceFcv.id,sourceSelectFragment)
        mBinding.albumVp2.adapter = adapter
        tabText.forEach {
            val tab = mBinding.tabTl.newTab()
            tab.text = it
            mBinding.tabTl.addTab(tab)
        }

        // After every add or remove, the selection pane's visibility is recomputed from
        // albumVM.selectList.
        albumVM.setInputAndRemoveItemImpl(object :AlbumViewModel.IInputAndRemoveItem{
            override fun inputItem(item: ScanEntity,position:Int): Boolean {
                val result = sourceSelectFragment.putSourceItem(item)
                showSourceSelectedFragment()
                return result
            }
            override fun removeItem(item: ScanEntity) {
                sourceSelectFragment.removeSourceItem(item)
                changeItemCheckStatus(item,false)
                showSourceSelectedFragment()
            }
        })
        mBinding.albumVp2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Moves the tab indicator along with the swipe offset as the pager scrolls.
                mBinding.tabTl.setScrollPosition(position,positionOffset,true)
            }
        })
        albumVM.setAlbumCheckChange(object :AlbumViewModel.IAlbumCheckChange{
            override fun itemCheckChange(item: ScanEntity, checked: Boolean) {
                onItemChecked(item)
            }
        })
        mBinding.tabTl.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.albumVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                mBinding.albumVp2.currentItem = tab!!.position
            }
        })
        mBinding.titleTv.setQuicklyListener {
            // The popup gets the whole albumMap on each click; albumPop is assigned just below,
            // before any click can happen.
            albumPop?.setAlbumData(albumMap)
            albumPop?.showPopupWindow(it)
        }
        // Picking an album rebuilds all three pages from that album's entry.
        albumPop = AlbumListPop(requireContext()){
            showContentByName(it.name)
        }

        mBinding.closeIv.setQuicklyListener {
            requireActivity().onBackPressed()
        }
        // The scan starts only after the adapter and listeners are in place.
        scanMultiple()
    }

    private var albumPop:AlbumListPop? = null

    private fun scanMultiple() {
        scan.scanMultiple(multipleScanExpand(-111111111L))
    }

    /**
     * Scans one media id; the result reaches onScanSingleSuccess through the scan callback.
     */
    fun scanSingle(id:Long) {
        scan.scanSingle(singleScanExpand(id))
    }

    internal fun onScanSingleSuccess(singleValue: FileScanEntity?) {
        // A null single result is ignored.
        singleValue?:return
        val toScanEntity = singleValue.toScanEntity()
        if (toScanEntity.isVideo){
            insertVideoData(toScanEntity)
        }else{
            insertImageData(toScanEntity)
        }
        // Images always join their bucket; a video joins only if its duration passes the same
        // check that insertVideoData applied.
        if (toScanEntity.isImage || checkVideoDuration(toScanEntity)){
            putAlbumToMap(toScanEntity)
        }
    }

    private fun insertImageData(scanEntity: ScanEntity) {
        // Before the first multiple scan the latest entry is absent, so nothing is added to it.
        albumMap[getString(R.string.latest_project)]?.add(0,scanEntity)
        allScanList.add(0,scanEntity)
        imageScanList.add(0,scanEntity)
        // Rebinds all three pages, because the item was prepended to the all-items list and to one
        // type list.
        adapter.notifyItemRangeChanged(0,3)
    }

    private fun insertVideoData(scanEntity: ScanEntity) {
        if (checkVideoDuration(scanEntity)){
            videoScanList.add(0,scanEntity)
            allScanList.add(0,scanEntity)
            albumMap[getString(R.string.latest_project)]?.add(0,scanEntity)
            adapter.notifyItemRangeChanged(0,3)
        }
    }

    internal fun onScanMultipleSuccess(multipleValue: ArrayList<FileScanEntity>) {
        // Keeps every image and only videos whose duration is in range; for example, 5000 is
        // dropped and 5001 is kept.
        val scanEntityList = multipleValue
            .toScanEntity()
            .filter {
                if (it.isImage){
                    true
                }else{
                    checkVideoDuration(it)
                }
            }

        // The latest entry holds every kept item in scan order; the bucket entries below hold the
        // same objects.
        albumMap[getString(R.string.latest_project)] = scanEntityList.toMutableList()
        // Runs before the bucket entries exist, which is fine because only the latest entry is
        // shown.
        showContentByName(albumMap.keys.first())
        scanEntityList.forEach {
            putAlbumToMap(it)
        }
    }

    // Only videos longer than 5 s and shorter than 10 min are accepted
    private fun checkVideoDuration(it: ScanEntity) =
        it.duration in 5001..599999

    /**
     * An unknown name leaves all three pages empty. Any item that is not a video goes to the image
     * list.
     */
    private fun showContentByName(name:String) {
        mBinding.titleTv.text = name
        allScanList.clear()
        videoScanList.clear()
        imageScanList.clear()
        albumMap[name]?.let { data->
            allScanList.addAll(data)
            data.forEach {
                if (it.isVideo){
                    videoScanList.add(it)
                }else{
                    imageScanList.add(it)
                }
            }
        }
        adapter.notifyItemRangeChanged(0,3)
    }

    private fun putAlbumToMap(it: ScanEntity) {
        // Creates an empty list the first time a bucket name appears, then appends the item to it.
        albumMap[it.bucketDisplayName]?:albumMap.put(it.bucketDisplayName,mutableListOf())
        albumMap[it.bucketDisplayName]?.add(it)
    }

    private val adapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // Each holder gets a new AlbumView filling the pager page, tied to this fragment.
                val albumView = AlbumView(this@ScanFragment)
                albumView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                albumTypeList.add(albumView)
                return MyViewHolder(albumView)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Page positions are fixed: 0 shows all items with the flag set to true, 1 shows
                // images and 2 shows videos.
                when (position) {
                    0 ->{
                        (holder.itemView as AlbumView).setData(allScanList,true)
                    }
                    1 ->{
                        (holder.itemView as AlbumView).setData(imageScanList,false)
                    }
                    2 ->{
                        (holder.itemView as AlbumView).setData(videoScanList,false)
                    }
                }
            }

            override fun getItemCount() = 3

            inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item)
        }
    }

    /**
     * Applies the status to every AlbumView created so far, so an item unchecked from the
     * selection pane updates on all pages.
     */
    fun changeItemCheckStatus(model: ScanEntity,status:Boolean){
        albumTypeList.forEach {
            it.changeItemCheckStatus(model,status)
        }
    }

    /**
     * Forwards a check change from the view model to every created page.
     */
    fun onItemChecked(model: ScanEntity) {
        albumTypeList.forEach {
            it.onItemChecked(model)
        }
    }

    private fun showSourceSelectedFragment(){
        // The selection pane is shown only while albumVM.selectList has at least one item.
        if (albumVM.selectList.isNotEmpty()){
            mBinding.sourceFcv.visibility = View.VISIBLE
        }else{
            mBinding.sourceFcv.visibility = View.GONE
        }
    }
}
