package com.evnorix.rbcz.data.mch.model.request

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asks for the statements of one account and currency in a period, for one statement line (MAIN or
 * an additional line).
 */
data class AccountStatementsRequestBody(
    val customerId: Long,
    val accountId: Long,
    val currency: String,
    val dateFrom: String,
    val dateTo: String,
    val statementLine: String,
) {
    companion object {
        fun create(
            customerId: Long,
            accountId: Long,
            currency: String,
            dateFrom: Date,
            dateTo: Date,
            statementLine: String,
        ): AccountStatementsRequestBody {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return AccountStatementsRequestBody(
                customerId, accountId, currency, format.format(dateFrom), format.format(dateTo), statementLine,
            )
        }
    }
}
