/*
 * Wraps a flow of FollowUserPushBean lists so that each collection routes them through a new
 * FollowUserPushFilterCollector, which drops null and empty lists.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.commonlib.bean.FollowUserPushBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowUserPushFilter(private val upstream: Flow<List<FollowUserPushBean>>) :
    Flow<List<FollowUserPushBean>> {
  override suspend fun collect(collector: FlowCollector<List<FollowUserPushBean>>) {
    upstream.collect(FollowUserPushFilterCollector(collector))
  }
}
