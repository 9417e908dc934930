/*
 * Creates a new PetListFragment on each call and never reuses an instance.
 */
package com.selrovio.picopino.ui.fragment

private object PetListFragmentFactory : () -> PetListFragment {
    override fun invoke(): PetListFragment {
        return PetListFragment()
    }

}
