package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.databinding.ActivityReportBinding
import com.selrovio.picopino.ui.fragment.ReportReasonFragment

/**
 * 举报：先选举报原因，再填写内容。reportObj 为 "2" 举报动态、"0" 举报用户，reportId 为其 id。
 */
class ReportActivity : BaseActivity<ActivityReportBinding>(ActivityReportBinding::inflate) {

    override fun onViewCreate() {
        super.onViewCreate()
        loadRootFragment(mBinding.contentFcv.id, ReportReasonFragment().apply { arguments = intent.extras })
    }

    companion object {
        fun startFormDynamic(context: Context, id: Int) = start(context, "2", id)

        fun startFormUser(context: Context, id: Int) = start(context, "0", id)

        private fun start(context: Context, reportObj: String, id: Int) {
            context.startActivity(Intent(context, ReportActivity::class.java).apply {
                putExtra("reportObj", reportObj)
                putExtra("reportId", id.toString())
            })
        }
    }
}
