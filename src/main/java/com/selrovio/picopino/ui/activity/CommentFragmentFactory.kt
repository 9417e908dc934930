/*
 * A no-argument factory that creates a new CommentFragment, passing true, on every call.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.ui.fragment.CommentFragment

val CommentFragmentFactory = { CommentFragment(true) }
