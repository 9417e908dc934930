/*
 * Shows a user's profile by hosting a UserProfileFragment for the userId passed in the intent.
 * start() decides whether that id belongs to the stored current user and passes the answer as
 * "isMe".
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.databinding.ActivityUserPageBinding
import com.selrovio.picopino.ui.fragment.UserProfileFragment
import com.selrovio.picopino.vm.UserViewModel

/**
 * 用户主页
 */
class UserPageActivity :
    BaseActivity<ActivityUserPageBinding>(ActivityUserPageBinding::inflate) {

    private val userProfileFragment by lazy { UserProfileFragment() }

    override fun onViewCreate() {
        super.onViewCreate()
        val userId = intent.getStringExtra("userId")
        // Without a non-empty userId the activity finishes immediately and loads nothing.
        if (userId.isNullOrEmpty()) {
            finish()
            return
        }
        userProfileFragment.bindUserData(userId, intent.getBooleanExtra("isMe",false))
        // The fragment receives both the bind call and the full intent extras, including userId
        // and isMe.
        userProfileFragment.arguments = intent.extras
        loadRootFragment(mBinding.contentFcv.id, userProfileFragment)
    }

    companion object {
        fun start(context: Context, userId: String) {
            val intent = Intent(context, UserPageActivity::class.java)
            // isMe is true only when the stored user's customerId, as a string, equals userId. A
            // missing user record gives null, which never matches.
            intent.putExtra("isMe", UserViewModel.instance.userByDB?.attr?.customerId?.toString() == userId)
            intent.putExtra("userId",userId)
            context.startActivity(intent)
        }
    }

}
