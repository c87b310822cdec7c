/*
 * Stores the received system parameters in the session manager, then passes the credit-card
 * tracking flag from the same response to CreditCard.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse

internal suspend fun SessionManager.handleSystemParamsResponse(
    response: SystemParamsResponse
) {
    setSystemParams(response)
    CreditCard.setTrackingCreditCardEnabled(response.isTrackingCreditCardEnabled)
}
