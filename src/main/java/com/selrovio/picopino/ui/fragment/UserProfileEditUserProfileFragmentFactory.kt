/*
 * Creates a new EditUserProfileFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileEditUserProfileFragmentFactory : Function0<EditUserProfileFragment> {
    override fun invoke(): EditUserProfileFragment {
        val fragment = EditUserProfileFragment();
        return fragment;
    }
}
