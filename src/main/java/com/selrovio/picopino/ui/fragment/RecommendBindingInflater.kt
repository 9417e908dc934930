/*
 * Inflates FragmentRecommendBinding by handing the inflater, the nullable parent and the attach
 * flag straight to the binding's generated inflate, and returns the result unchanged.
 */
package com.selrovio.picopino.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrovio.picopino.databinding.FragmentRecommendBinding

internal object RecommendBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecommendBinding {
  override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attach: Boolean
  ): FragmentRecommendBinding = FragmentRecommendBinding.inflate(inflater, parent, attach)
}
