/*
 * Lists fixed report reasons in a linear RecyclerView with dividers and sends the tapped reason's
 * text on to a report-content screen. The fragment's arguments Bundle goes to that screen with a
 * "reason" entry added, and one content fragment instance serves every tap.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View

import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentReportReasonBinding
import com.selrovio.picopino.databinding.ItemReportReasonListBinding

class ReportReasonFragment :
    BaseTitleFragment<FragmentReportReasonBinding>(FragmentReportReasonBinding::inflate) {

    /**
     * Lazy, so it is created on the first tap and reused after that.
     */
    private val reportContentFragment by lazy { ReportContentFragment() }

    override fun getTitleString(): CharSequence =
        getString(com.selrovio.reslib.R.string.report)

    data class ItemReasonData(val text: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments only produce a toast; the list still shows, and a tap then passes null
        // arguments on.
        if (arguments == null) {
            showToast(getString(R.string.argument_error))
        }
        mBinding.reportRv.linear()
            .divider {
                setDivider(1, true)
                setColorRes(com.selrovio.reslib.R.color.color_f0f0f0)
                setMargin(16, 0, true)
            }
            .setup {
                addType<ItemReasonData>(R.layout.item_report_reason_list)

                onBind {
                    // Each bind makes the row binding again from the recycled itemView.
                    val bind = ItemReportReasonListBinding.bind(itemView)
                    val itemReportLinkData = getModel<ItemReasonData>()
                    bind.textTv.text = itemReportLinkData.text
                }
                onClick(R.id.content_ll) {
                    // apply changes this fragment's own Bundle in place, so both fragments share
                    // it and each tap overwrites the previous reason.
                    reportContentFragment.arguments = arguments?.apply {
                        putString(
                            "reason",
                            getModel<ItemReasonData>().text
                        )
                    }
                    start(reportContentFragment)
                }
            }.models = getData()
    }

    /**
     * The order of this list is the order on screen, and the strings are read from resources on
     * each call.
     */
    fun getData(): List<ItemReasonData> {
        return listOf(
            ItemReasonData(getString(R.string.sexual_lewd)),
            ItemReasonData(getString(R.string.politically_sensitive)),
            ItemReasonData(getString(R.string.illegal_malignant)),
            ItemReasonData(getString(R.string.advertisement_harassment)),
            ItemReasonData(getString(R.string.personal_attack)),
            ItemReasonData(getString(R.string.defraud)),
            ItemReasonData(getString(R.string.other))
        )
    }

}
