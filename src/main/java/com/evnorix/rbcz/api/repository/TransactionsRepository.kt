/*
 * Declares the suspend lookups for an account's transaction overviews and payment history on a
 * given page. Each lookup is wrapped in RepositoryResponse and declared to throw RequestException.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.account.payment.payment.TransactionsOverview
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentHistory
import com.evnorix.rbcz.exc.RequestException

interface TransactionsRepository {
    @Throws(RequestException::class)
    suspend fun getTransactionsOverview(
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<List<TransactionsOverview>>

    /**
     * reference may be null, and the implementation forwards it to the API call exactly as
     * received.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentHistory(
        accountId: Long,
        reference: String?,
        pageId: PageId,
    ): RepositoryResponse<Array<PaymentHistory>>
}
