/*
 * Supplies ViewPager2 pages from the profile fragment's fragmentMap, whose keys are tab titles and
 * whose values are the page fragments, read by position. Each returned page is also given the
 * profile's customerId.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserProfileFragmentAdapter(private val userProfile: UserProfileFragment) :
    FragmentStateAdapter(userProfile) {

    override fun getItemCount(): Int {
        return userProfile.fragmentMap.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each created page also adds its titled tab to the tab layout
        val tab =
            userProfile.mBinding.tabLayout.newTab()
        // elementAt follows the map's iteration order, so each title is paired with the value at
        // the same position.
        tab.text = userProfile.fragmentMap.keys.elementAt(position)
        // This guard stops duplicate tabs: at position 1 with two tabs already present, 2 <= 1
        // fails and no tab is added.
        if (userProfile.mBinding.tabLayout.tabCount <= position) {
            userProfile.mBinding.tabLayout.addTab(tab)
        }
        // Throws ClassCastException if a map value is not a BaseDynamicListFragment.
        val fragment = userProfile.fragmentMap.values.elementAt(position) as BaseDynamicListFragment
        fragment.userId = userProfile.customerId
        return fragment
    }
}
