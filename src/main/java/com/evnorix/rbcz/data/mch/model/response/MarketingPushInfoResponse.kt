/*
 * Holds the marketing push status, defaulting to 0 (inactive), with named constants for levels 0
 * to 3.
 */
package com.evnorix.rbcz.data.mch.model.response

data class MarketingPushInfoResponse(
    val marketingPushStatus: Int = 0,
) {
    companion object {
        // 0 - Inactive,
        //1 - Low
        //2 - Middle
        //3 - High
        const val STATUS_INACTIVE = 0
        const val STATUS_LOW = 1
        const val STATUS_MIDDLE = 2
        const val STATUS_HIGH = 3
    }
}
