/*
 * Implements TransactionsRepository on top of MchApi, and each method makes exactly one API call
 * and turns its result into a RepositoryResponse. Transaction overviews are rebuilt element by
 * element into the TransactionsOverview model used by the payment feature. Payment history is
 * handed back as the API's own PaymentHistory array, without any conversion.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.composable.feature.account.payment.payment.Account
import com.evnorix.rbcz.composable.feature.account.payment.payment.TransactionSumInfo
import com.evnorix.rbcz.composable.feature.account.payment.payment.TransactionsOverview
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentHistory
import com.evnorix.rbcz.network.MchApi

class TransactionsRepositoryImpl(
    private val api: MchApi,
) : TransactionsRepository {

    override suspend fun getTransactionsOverview(
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<List<TransactionsOverview>> =
        api.getTransactionsOverview(accountId, pageId).mapToRepositoryResponse {
            // Keeps the list order and copies state and type as they are. The sumAmount of each
            // sum entry becomes amount, and only id and currencyId of the account are kept. An
            // empty list maps to an empty list.
            it.map { overview ->
                TransactionsOverview(
                    state = overview.state,
                    type = overview.type,
                    transactionSumInfoList =
                        overview.transactionSumInfoList.map { sumInfo ->
                            TransactionSumInfo(
                                amount = sumInfo.sumAmount,
                                currencyId = sumInfo.currencyId,
                            )
                        },
                    account =
                        Account(
                            id = overview.account.id,
                            currencyId = overview.account.currencyId,
                        ),
                )
            }
        }

    override suspend fun getPaymentHistory(
        accountId: Long,
        reference: String?,
        pageId: PageId,
    ): RepositoryResponse<Array<PaymentHistory>> =
        api.getTransactionProcessingHistory(reference, accountId, pageId).toRepositoryResponse()
}
