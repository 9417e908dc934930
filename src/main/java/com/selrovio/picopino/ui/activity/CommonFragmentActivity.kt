/*
 * Shows a fragment chosen by class name when the activity is launched. `start` packs the class
 * name, title, title-bar flag and any caller arguments into one Intent. `onViewCreate` reads them
 * back, builds the fragment by reflection and loads it into the content container.
 * `getTitleString` supplies the title from the same extras, so both sides must use the same keys.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.base.BaseTitleActivity
import com.selrovio.picopino.databinding.ActivityCommonFragmentBinding

class CommonFragmentActivity :
    BaseTitleActivity<ActivityCommonFragmentBinding>(ActivityCommonFragmentBinding::inflate) {

    companion object {

        /**
         * 启动入口
         * @param context Context
         * @param className String 要显示的Fragment类名 如 com.example.test.ui.fragment.TestFragment::class.java.name
         * @param title String?
         * @param isShowTitleBar Boolean 是否显示标题栏
         * @param args Bundle? 参数
         */
        fun start(
            context: Context,
            className: String,
            title: String? = null,
            isShowTitleBar: Boolean = true,
            args: Bundle? = null
        ) {
            val intent = Intent(context, CommonFragmentActivity::class.java)
            intent.putExtra("class_name", className)
            intent.putExtra("title", title)
            intent.putExtra("isShowTitleBar", isShowTitleBar)
            if (args != null) {
                // Caller arguments share the extras, so a key such as "title" inside args
                // overwrites the launch value.
                intent.putExtras(args)
            }
            context.startActivity(intent)
        }

    }

    override fun onViewCreate() {
        super.onViewCreate()
        // A missing flag defaults to true, keeping the title bar.
        if (!intent.getBooleanExtra("isShowTitleBar", true)) {
            hideTitle()
        }

        //构造传递过来的fragment，并显示
        val className = intent.getStringExtra("class_name")
        val fragment =
            Class.forName(className ?: "").getConstructor().newInstance()
        // Any other type is not loaded.
        if (fragment is BaseFragment<*>) {

            val contentId = mBinding.contentFcv.id

            // The fragment receives every extra, including the launch keys.
            fragment.arguments = intent.extras
            loadRootFragment(contentId, fragment)
        }

    }


    override fun getTitleString(): CharSequence {
        // With no title passed, an empty string is shown.
        return intent.getStringExtra("title") ?: ""
    }


}
