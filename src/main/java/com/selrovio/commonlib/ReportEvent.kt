package com.selrovio.commonlib

/**
 * A report was sent on a user (reportType "0") or a dynamic ("2").
 */
class ReportEvent(val id: Int, val reportType: String) : BaseEvent()
