/*
 * Carries a marketing push status as an Int that defaults to STATUS_INACTIVE when omitted.
 */
package com.evnorix.rbcz.data.mch.model

data class MarketingPushInfoResponse(
    val marketingPushStatus: Int = STATUS_INACTIVE
) {
    companion object {
        const val STATUS_INACTIVE = 0
        const val STATUS_LOW = 1
        const val STATUS_MIDDLE = 2
        const val STATUS_HIGH = 3
    }
}
