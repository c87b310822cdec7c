/*
 * Wraps a list of cumulative transaction details in one response object.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

data class CumulativeTransactionDetailResponse(
    val transactions: List<CumulativeTransactionDetail>
)
