/*
 * A BaseEvent that carries a single link string.
 */
package com.selrovio.commonlib

class WithdrawEvent(val link: String) : BaseEvent()
