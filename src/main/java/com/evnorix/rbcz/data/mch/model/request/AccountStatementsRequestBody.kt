package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.util.Date

/**
 * Server model; the statements of one account and currency in a period, of one statement line.
 * The fields are the ones the app sends.
 */
data class AccountStatementsRequestBody(
    val clientId: Long? = null,
    val accountId: Long? = null,
    val currencyId: String? = null,
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val statementLine: String? = null
) : Serializable {

    companion object {
        fun create(
            clientId: Long,
            accountId: Long,
            currencyId: String,
            dateFrom: Date,
            dateTo: Date,
            statementLine: String
        ) = AccountStatementsRequestBody(clientId, accountId, currencyId, dateFrom, dateTo, statementLine)
    }
}
