package com.selrovio.commonlib

/**
 * Asks the home screen to switch tabs: to Home when isHome, else to My.
 */
class HomeTabSwitch(val isHome: Boolean = true) : BaseEvent()
