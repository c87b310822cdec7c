/*
 * Pages batch payments for one user, account and status into a Paging 3 list, keyed by 1-based
 * page number. load fetches a page through the repository and turns the outcome into a paging
 * result. getRefreshKey picks the page to reload after invalidation.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.BatchPayment
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

internal class BatchPaymentSource(
    private val userId: Long,
    private val accountId: Long,
    private val accountNumber: String,
    private val status: String,
    private val paymentsRepository: PaymentsRepository,
) : PagingSource<Int, BatchPayment>() {

    override fun getRefreshKey(state: PagingState<Int, BatchPayment>): Int? {
        // Reloads the page nearest the anchor. A page with prevKey 2 gives 3, and a page without a
        // prevKey falls back to its nextKey, so nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
                ?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                    1,
                )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BatchPayment> {
        // No key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return repositoryRequest {
            fetchBatchPayments(
                userId,
                accountId,
                accountNumber,
                status,
                page.toLong(),
                params.loadSize.toLong(),
                paymentsRepository,
            )
        }.toPagingLoadResult(page) { payments: Array<BatchPayment> -> payments.map { it } }
    }
}
