/*
 * Creates a new UserCollectionListFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileCollectionFragmentFactory : Function0<UserCollectionListFragment> {
    override fun invoke(): UserCollectionListFragment {
        val fragment = UserCollectionListFragment();
        return fragment;
    }
}
