package com.evnorix.rbcz.data.mch.model.request

/**
 * Asks for one statement document of the given accounts, by type and statement group.
 */
data class AccountStatementRequestBody(
    val affiliateId: Long,
    val accountId: Long,
    val title: String,
    val accountNumbers: List<String>,
    val type: String,
    val statementGroup: String,
)
