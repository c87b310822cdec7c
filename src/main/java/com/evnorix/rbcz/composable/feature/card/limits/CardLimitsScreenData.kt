/*
 * Keeps the pending limit change in a process-wide singleton from the moment setLimits builds it
 * until the certification view model sets it back to null.
 */
package com.evnorix.rbcz.composable.feature.card.limits

import com.evnorix.rbcz.data.mch.model.request.DebitCardsSetLimitsRequestBody
import java.math.BigDecimal

object CardLimitsScreenData {

    /**
     * A null value means there is no pending change, and
     * CardLimitsCertificationViewModel.fetchTransactionId throws if it runs in that state.
     */
    var requestBody: DebitCardsSetLimitsRequestBody? = null

    fun setLimits(
        clientId: Long,
        limitPos: BigDecimal?,
        limitAtm: BigDecimal?,
        limitCurrencyIdPos: String?,
        limitCurrencyIdAtm: String?
    ) {
        // Replaces any earlier body. Null limits and currencies go into the request unchanged.
        requestBody = DebitCardsSetLimitsRequestBody(
            clientId,
            limitPos,
            limitAtm,
            limitCurrencyIdPos,
            limitCurrencyIdAtm
        )
    }
}
