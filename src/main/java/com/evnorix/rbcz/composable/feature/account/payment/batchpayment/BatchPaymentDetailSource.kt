/*
 * Supplies pages of a batch payment's items to Paging by fetching each page from the payments
 * repository and mapping every item to display data. Paging calls load with a page key, and
 * getRefreshKey chooses where to restart after invalidation.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

internal class BatchPaymentDetailSource(
    private val customerId: Long,
    private val batchPaymentId: Long,
    private val accountId: String,
    private val paymentsRepository: PaymentsRepository
) : PagingSource<Int, BatchPaymentListItemData>() {

    /**
     * Restarts near the anchor's page: prevKey plus 1, or else nextKey minus 1. For example, a
     * closest page with prevKey 2 refreshes from page 3. Returns null when there is no anchor, so
     * loading starts over at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BatchPaymentListItemData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BatchPaymentListItemData> {
        // The first load has no key, so pages are 1-based from here.
        val page = params.key ?: 1

        val response = repositoryRequest {
            // The page and size are passed as Long. The size follows loadSize, which can differ
            // from the page size on the initial load.
            paymentsRepository.getPaymentBatchPaymentList(
                customerId,
                accountId,
                batchPaymentId,
                page.toLong(),
                params.loadSize.toLong(),
                PageId.APP_ACCOUNTS_PAYMENTS
            )
        }

        return response.toPagingLoadResult(page) { items ->
            items.map { it.toListItemData() }
        }
    }
}
