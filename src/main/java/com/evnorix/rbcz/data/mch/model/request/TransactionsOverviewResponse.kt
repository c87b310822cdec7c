package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Sums of the transactions of one state and type, per currency, for one account.
 */
class TransactionsOverviewResponse(
    val state: String,
    val type: String?,
    val transactionSumInfoList: List<SumInfo>,
    val account: AccountInfo
) : Serializable {
    class SumInfo(val sumAmount: BigDecimal?, val currencyId: String?) : Serializable

    class AccountInfo(val id: Long, val currencyId: String) : Serializable
}
