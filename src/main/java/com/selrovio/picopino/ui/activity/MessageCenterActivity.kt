/*
 * Hosts a single message-center fragment as the root of this activity's content container and
 * hands it the extras the activity was launched with.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.databinding.ActivityMessageCenterBinding
import com.selrovio.picopino.ui.fragment.MessageCenterFragment

/**
 * 消息中心
 */
class MessageCenterActivity :
    BaseActivity<ActivityMessageCenterBinding>(ActivityMessageCenterBinding::inflate) {

    private val messageCenterFragment by lazy { MessageCenterFragment() }

    override fun onViewCreate() {
        super.onViewCreate()
        // Forwards the launch extras as the fragment's arguments; start() adds no extras, so they
        // are null when launched from there.
        messageCenterFragment.arguments = intent.extras
        loadRootFragment(mBinding.contentFcv.id, messageCenterFragment)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }
}
