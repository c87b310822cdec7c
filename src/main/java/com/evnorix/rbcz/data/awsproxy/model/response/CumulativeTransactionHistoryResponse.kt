package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; one page of a saving rule's history: what was saved against the threshold, the
 * sums of the month and in total, the payments of the page and the token of the next page (null on
 * the last one). The fields are the ones the app reads.
 */
data class CumulativeTransactionHistoryResponse(
    val cumulativeThreshold: BigDecimal = BigDecimal.ZERO,
    val currency: String = "",
    val cumulative: BigDecimal = BigDecimal.ZERO,
    val transactions: List<CumulativeTransaction> = emptyList(),
    val monthly: String? = null,
    val total: String? = null,
    val pagination: Pagination = Pagination()
) : Serializable {

    data class Pagination(
        val nextToken: String? = null
    ) : Serializable
}
