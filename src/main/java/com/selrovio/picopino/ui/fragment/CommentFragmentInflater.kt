/*
 * A function object that inflates CommentFragmentBinding, passing the inflater, the optional
 * parent and the attach flag straight to the generated inflate.
 */
package com.selrovio.picopino.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrovio.picopino.databinding.CommentFragmentBinding

object CommentFragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommentFragmentBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, root: Boolean): CommentFragmentBinding = 
        CommentFragmentBinding.inflate(inflater,container,root)
}
