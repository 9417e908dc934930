/*
 * Empty open subclass of androidx ViewModel that adds no state or behaviour.
 */
package com.selrovio.commonlib

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
}
