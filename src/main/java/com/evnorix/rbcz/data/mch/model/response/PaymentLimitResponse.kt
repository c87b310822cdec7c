/*
 * Carries the current, remaining and maximal payment limits, plus an optional expiration date.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.util.Date

data class PaymentLimitResponse(
        val limit: Limit,
        val remainingLimit: Limit,
        val maximalLimit: Limit,
        val expirationDate: Date?)
