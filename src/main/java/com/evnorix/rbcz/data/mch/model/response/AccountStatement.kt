package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal
import java.util.Date

/**
 * One account statement: the period end, the closing balance in its currency, and the formats
 * (PDF, XML) it can be downloaded in.
 */
data class AccountStatement(
    val id: String,
    val dateTo: Date,
    val amountEnd: BigDecimal?,
    val currencyId: String?,
    val contentFormats: List<String> = emptyList(),
)
