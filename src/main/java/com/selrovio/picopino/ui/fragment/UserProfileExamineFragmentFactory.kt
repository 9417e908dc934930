/*
 * Creates a new ExamineFragment on every call, exposed as a no-argument function value.
 */
package com.selrovio.picopino.ui.fragment

private object UserProfileExamineFragmentFactory : Function0<ExamineFragment> {
    override fun invoke(): ExamineFragment {
        val fragment = ExamineFragment();
        return fragment;
    }
}
