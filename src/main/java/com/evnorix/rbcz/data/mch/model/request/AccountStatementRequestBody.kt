package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AccountStatementRequestBody(
    val affiliateId: Long? = null,
    val accountId: Long? = null,
    val title: String? = null,
    val accountNumbers: List<Any>? = null,
    val type: String? = null,
    val statementGroup: String? = null
) : Serializable
