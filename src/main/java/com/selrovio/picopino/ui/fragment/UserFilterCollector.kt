/*
 * Emits the value downstream only when it is non-null. A non-null value that is not a UserBean
 * fails the cast and throws.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserBean

import kotlinx.coroutines.flow.FlowCollector

class UserFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val userBean = value as UserBean?
    if (userBean != null) {
      collector.emit(value)
    }
  }
}
