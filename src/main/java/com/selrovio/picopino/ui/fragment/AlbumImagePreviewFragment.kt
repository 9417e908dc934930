/*
 * Shows the images passed in the fragment's arguments as full-screen, swipeable pages and lets the
 * user toggle selection of the image on screen. The argument list feeds a ViewPager2 adapter of
 * PhotoViews. Both the select control and the page-change callback route through updateSelected,
 * which reads the selection order from the activity-scoped AlbumViewModel. onVisible then moves
 * the pager to the start page named by the "index" argument.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.FragmentAlbumImagePreviewBinding
import com.selrovio.picopino.vm.AlbumViewModel

class AlbumImagePreviewFragment : BaseFragment<FragmentAlbumImagePreviewBinding>(FragmentAlbumImagePreviewBinding::inflate) {
    /**
     * Scoped to the host activity, so selection changes made here reach other fragments of that
     * activity that use the same view model.
     */
    private val albumVm by activityViewModels<AlbumViewModel>()
    private val adapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each page is a PhotoView sized to fill the pager, so every image gets the whole
                // page.
                val view = PhotoView(requireContext())
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return MyViewHolder(view)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                itemList?.let {
                    (holder.itemView as PhotoView).setImageURI(it[position].uri)
                    // The URI path doubles as the transition name, so a shared-element source must
                    // use the same string to animate into this page.
                    holder.itemView.transitionName = it[position].uri.path
                }
            }

            /**
             * Reports zero pages while the list is null or empty, so the adapter can be attached
             * before the arguments are read.
             */
            override fun getItemCount() = if (itemList.isNullOrEmpty()) 0 else itemList!!.size

            inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item)
        }
    }
    /**
     * Filled from the "imageList" argument in initListView and read by the adapter on every bind.
     */
    var itemList: List<ScanEntity>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
    }

    private fun initListView() {
        with(mBinding) {
            previewVp2.adapter = adapter
            itemList = arguments?.getParcelableArrayList("imageList")
            // With nothing to show, the fragment pops itself instead of displaying an empty pager.
            if (itemList.isNullOrEmpty()) {
                pop()
            } else {
                adapter.notifyItemChanged(0, itemList?.size)
                backIv.setQuicklyListener {
                    pop()
                }
                selectLl.setQuicklyListener {
                    itemList?.let {
                        val item = it[previewVp2.currentItem]
                        // A selected item is removed at once, but an unselected one is marked only
                        // when onInputItem returns true. If it returns false, the badge is
                        // refreshed with the item still unselected.
                        if (item.isSelected) {
                            albumVm.onRemoveItem(item)
                            item.isSelected = false
                        } else {
                            val isCanInput = albumVm.onInputItem(item, previewVp2.currentItem)
                            if (isCanInput) {
                                item.isSelected = true
                                albumVm.onItemCheckChange(item, true)
                            }
                        }
                        updateSelected(item)
                    }
                }
                previewVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        itemList?.let {
                            updateSelected(it[position])
                        }

                    }
                })
            }
        }
    }

    private fun updateSelected(currentModel: ScanEntity) {
        with(mBinding) {
            selectedIndexTv.isSelected = currentModel.isSelected
            // The badge shows the 1-based place in the selection order, so an index of 0 from the
            // view model is shown as "1". Unselected items get no text.
            selectedIndexTv.text = if (currentModel.isSelected) (albumVm.getSelectedListIndex(currentModel) + 1).toString() else null
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Applied each time the fragment becomes visible, without animation. A missing "index" key
        // falls back to page 0.
        val index = arguments?.getInt("index", 0)
        mBinding.previewVp2.setCurrentItem(index!!, false)
    }

}
