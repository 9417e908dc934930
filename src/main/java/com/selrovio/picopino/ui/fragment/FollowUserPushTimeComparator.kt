/*
 * Sorts follow-push beans by time in ascending order, using compareValues, which puts null values
 * first.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.commonlib.bean.FollowUserPushBean

class FollowUserPushTimeComparator : Comparator<FollowUserPushBean> {
    override fun compare(o1: FollowUserPushBean, o2: FollowUserPushBean): Int {
        return compareValues(o1.time, o2.time)
    }
}
