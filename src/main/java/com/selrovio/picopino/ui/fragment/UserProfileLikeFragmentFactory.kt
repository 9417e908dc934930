/*
 * Creates a new UserLikeListFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileLikeFragmentFactory : Function0<UserLikeListFragment> {
    override fun invoke(): UserLikeListFragment {
        val fragment = UserLikeListFragment();
        return fragment;
    }
}
