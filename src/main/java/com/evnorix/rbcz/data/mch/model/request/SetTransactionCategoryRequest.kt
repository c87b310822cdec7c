package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app sends.
 */
data class SetTransactionCategoryRequest(
    val clientId: Long,
    val transactionId: String,
    val cardRequestId: String?,
    val currencyId: String?,
    val continuously: Boolean
) : Serializable
