/*
 * Wraps a UserBean flow so that each collection routes the upstream values through a new
 * UserFilterCollector, which drops nulls before the downstream collector.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFilter(private val upstream: Flow<UserBean>) : Flow<UserBean> {
  override suspend fun collect(collector: FlowCollector<UserBean>) {
    upstream.collect(UserFilterCollector(collector))
  }
}
