package com.evnorix.rbcz.composable.feature.card.limits

import com.evnorix.rbcz.data.mch.model.request.DebitCardsSetLimitsRequestBody
import java.math.BigDecimal

/**
 * Process-wide holder that passes the pending limit change to certification. The certification
 * view model nulls it after every outcome.
 */
object CardLimitsScreenData {

    var requestBody: DebitCardsSetLimitsRequestBody? = null

    fun setLimits(
        cardId: Long,
        maximumPaymentLimit: BigDecimal?,
        maximumWithdrawLimit: BigDecimal?,
        maximumPaymentLimitDateFrom: String?,
        maximumWithdrawLimitDateFrom: String?
    ) {
        // Replaces any earlier body. Null limits and dates go into the request unchanged.
        requestBody = DebitCardsSetLimitsRequestBody(
            cardId = cardId,
            maximumPaymentLimit = maximumPaymentLimit,
            maximumWithdrawLimit = maximumWithdrawLimit,
            maximumPaymentLimitDateFrom = maximumPaymentLimitDateFrom,
            maximumWithdrawLimitDateFrom = maximumWithdrawLimitDateFrom
        )
    }
}
