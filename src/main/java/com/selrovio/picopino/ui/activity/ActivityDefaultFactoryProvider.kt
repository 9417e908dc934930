/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it runs.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity

fun ActivityDefaultFactoryProvider(activity: ComponentActivity) = { activity.defaultViewModelProviderFactory }
