package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

/**
 * One amount of the client's payment limits, with its currency.
 */
data class Limit(
    val amount: BigDecimal,
    val currencyId: String,
)
