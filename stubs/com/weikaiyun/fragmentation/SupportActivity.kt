// Replaces com.weikaiyun.fragmentation (not served): the calls the app makes, over androidx FragmentManager.
package com.weikaiyun.fragmentation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class SupportActivity : AppCompatActivity() {

    fun loadRootFragment(containerId: Int, toFragment: Fragment) {
        loadRoot(supportFragmentManager, containerId, toFragment)
    }

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        toFragments.forEachIndexed { i, f ->
            transaction.add(containerId, f, f.javaClass.name)
            if (i != showPosition) transaction.hide(f)
        }
        transaction.commitNow()
    }

    fun showHideFragment(showFragment: Fragment, hideFragment: Fragment?) {
        if (showFragment === hideFragment) return
        val transaction = supportFragmentManager.beginTransaction().show(showFragment)
        if (hideFragment != null) transaction.hide(hideFragment)
        transaction.commitNow()
    }

    /** Opens [toFragment] above the fragment on top of the activity's container. */
    fun start(toFragment: Fragment) {
        val top = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        if (top == null) loadRootFragment(android.R.id.content, toFragment)
        else startAbove(supportFragmentManager, top, toFragment)
    }

    /** The top fragment may handle the back press; else the back stack pops, else the activity ends. */
    open fun onBackPressedSupport() {
        if (dispatchBack(supportFragmentManager)) return
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedSupport()
    }

    internal companion object {
        fun loadRoot(fm: FragmentManager, containerId: Int, toFragment: Fragment) {
            fm.beginTransaction().replace(containerId, toFragment, toFragment.javaClass.name).commitNow()
        }

        fun startAbove(fm: FragmentManager, from: Fragment, toFragment: Fragment) {
            fm.beginTransaction()
                .add(from.id, toFragment, toFragment.javaClass.name)
                .hide(from)
                .addToBackStack(toFragment.javaClass.name)
                .commit()
        }

        /** Asks the visible fragments, the deepest first, whether they handle the back press. */
        fun dispatchBack(fm: FragmentManager): Boolean {
            val top = fm.fragments.lastOrNull { it.isVisible } ?: return false
            if (dispatchBack(top.childFragmentManager)) return true
            return top is SupportFragment && top.onBackPressedSupport()
        }
    }
}
