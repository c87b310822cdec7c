package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CumulativeTransactionHistoryResponse(
    val cumulativeThreshold: String? = null,
    val currency: String? = null,
    val cumulative: String? = null,
    val transactions: List<Any>? = null,
    val monthly: String? = null,
    val total: BigDecimal? = null
) : Serializable
