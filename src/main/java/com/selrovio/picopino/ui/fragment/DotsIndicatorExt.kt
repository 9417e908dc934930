package com.selrovio.picopino.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

// dotsindicator 4.2 names it setViewPager2
fun DotsIndicator.attachTo(viewPager2: ViewPager2) = setViewPager2(viewPager2)
