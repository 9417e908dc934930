/*
 * Creates a new EditPetProfileFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileEditPetProfileFragmentFactory : Function0<EditPetProfileFragment> {
    override fun invoke(): EditPetProfileFragment {
        val fragment = EditPetProfileFragment()
        return fragment;
    }
}
