/*
 * A ViewPager2 adapter that builds one VideoDetailsFragment2 per entry of the activity's details
 * list. Each page gets its entry and, when set, the comment list to locate. It also queues a
 * preload of that entry's video file, keyed by page position.
 */
package com.selrovio.picopino.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.ui.fragment.VideoDetailsFragment2
import com.selrovio.videoplayerlib.cache.PreloadManager

class VideoDetailsPageAdapter(private val activity: VideoDetailsActivity) : FragmentStateAdapter(activity) {
    /**
     * This is read on every call, so the page count follows the current size of details.
     */
    override fun getItemCount() = activity.details.size

    override fun createFragment(position: Int): Fragment {
        val fragment = VideoDetailsFragment2(position).apply {
            bindDetailData(this@VideoDetailsPageAdapter.activity.details[position])
            // The locating step is skipped when locationCommentList is null; locationCommentId is
            // passed unchecked.
            this@VideoDetailsPageAdapter.activity.locationCommentList?.let {
                locationComment(it, this@VideoDetailsPageAdapter.activity.locationCommentId)
            }
        }

        // This runs whenever a page fragment is created, including when FragmentStateAdapter
        // re-creates one.
        PreloadManager.getInstance(activity).addPreloadTask(activity.details[position].fileUrl, position)
        return fragment
    }
}
