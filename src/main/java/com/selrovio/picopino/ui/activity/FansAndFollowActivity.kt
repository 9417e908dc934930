/*
 * Shows a user's follow list and fans list as two swipeable pages under a tab strip, with the user
 * and the starting tab taken from the launching intent. The ordered map pairs each tab label with
 * its fragment, so its key order sets both the tab order and the page index. Page scrolling moves
 * the tab indicator and tab selection moves the pager, which keeps the two in step. The title and
 * starting page are set in a post, after the rest of this setup has run.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.ActivityFansAndFollowBinding
import com.selrovio.picopino.overScroller
import com.selrovio.picopino.ui.fragment.FansListFragment
import com.selrovio.picopino.ui.fragment.FollowListFragment

class FansAndFollowActivity : BaseActivity<ActivityFansAndFollowBinding>(ActivityFansAndFollowBinding::inflate) {

    private val followFragment by lazy{
        FollowListFragment()
    }
    private val fansFragment by lazy{
        FansListFragment()
    }

    /**
     * Key order matters: position 0 is the follow list and position 1 the fans list, and start's
     * tabText must equal one of these keys to choose the first page.
     */
    private val fragmentMap = linkedMapOf<String, BaseFragment<*>>(
        "关注" to followFragment,
        "粉丝" to fansFragment
    )

    companion object{
        // id becomes the userId argument of both pages, name becomes the header title, and tabText
        // picks the page shown first.
        fun start(context: Context,id :String,name:String,tabText:String){
            val intent = Intent(context, FansAndFollowActivity::class.java).apply {
                putExtra("userId",id)
                putExtra("userName",name)
                putExtra("title",tabText)
            }
            context.startActivity(intent)
        }
    }


    private val fragmentAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int =  fragmentMap.size

            /**
             * Tabs are added once in onViewCreate in map order, because pages restored from saved
             * state are not built here.
             */
            override fun createFragment(position: Int): Fragment =
                fragmentMap.values.elementAt(position).apply {
                    // Each page gets the target user from this userId argument.
                    arguments = Bundle().apply { putString("userId",intent.getStringExtra(
                        "userId")) }
                }
        }
    }


    override fun onViewCreate() {
        super.onViewCreate()
        mBinding.tabTl.apply {
            fragmentMap.keys.forEach { addTab(newTab().setText(it)) }
        }
        mBinding.contentVp.apply {
            // With two pages, a limit of 2 builds both at once.
            offscreenPageLimit = 2
            adapter = fragmentAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Passing the fractional offset lets the indicator slide while the user drags;
                    // position 0 with offset 0.5 puts it halfway to the fans tab.
                    mBinding.tabTl.setScrollPosition(position,positionOffset,true)
                }
            })
        }

        mBinding.tabTl.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab index equals page index because both come from the same map order.
                    mBinding.contentVp.setCurrentItem(tab!!.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    mBinding.contentVp.setCurrentItem(tab!!.position)
                }
            })
        }
        mBinding.contentVp.post {
            intent?.run {
                mBinding.titleTv.text = getStringExtra("userName")
                // indexOf returns -1 when the title extra is missing or matches neither key.
                mBinding.contentVp.setCurrentItem(fragmentMap.keys.indexOf(getStringExtra("title")))
            }

        }
        mBinding.contentVp.apply {
            overScroller(2)
        }
        mBinding.backIv.setQuicklyListener{
            onBackPressedSupport()
        }

    }

}
