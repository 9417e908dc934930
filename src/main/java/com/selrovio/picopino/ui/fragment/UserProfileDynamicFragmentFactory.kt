/*
 * Creates a new UserDynamicListFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileDynamicFragmentFactory : Function0<UserDynamicListFragment> {
    override fun invoke(): UserDynamicListFragment {
        val fragment = UserDynamicListFragment();
        return fragment;
    }
}
