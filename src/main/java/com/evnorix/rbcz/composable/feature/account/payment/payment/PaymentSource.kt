/*
 * Supplies payment orders for one account and currency to the Paging library, one page per load.
 * Each load passes the filters fixed at construction and a page number taken from the load key to
 * loadPayments. It then turns the response into a load result and maps each order to a list item
 * for the tab. getRefreshKey picks the page to reload after invalidation from the page nearest the
 * last viewed position.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

internal class PaymentSource(
    private val clientId: Long,
    private val order: String,
    private val accountId: Long,
    private val currency: String,
    private val tab: PaymentTypeTab,
    private val fullText: String?,
    private val filter: TransactionFilter?,
    private val paymentsRepository: PaymentsRepository,
) : PagingSource<Int, PaymentListItem<PaymentOrder>>() {

    /**
     * The anchor page's own key is derived from its neighbours: a prevKey of 2 gives 3, and with
     * no previous page a nextKey of 2 gives 1. With no viewed position it returns null, and load
     * then starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PaymentListItem<PaymentOrder>>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentListItem<PaymentOrder>> {
        // Page numbers are 1-based, and the first load has no key, so it requests page 1.
        val page = params.key ?: 1
        val response = repositoryRequest {
            loadPayments(
                paymentsRepository = paymentsRepository,
                clientId = clientId,
                status = order,
                accountId = accountId,
                currency = currency,
                tab = tab,
                fullText = fullText,
                filter = filter,
                page = page.toLong(),
                pageSize = params.loadSize.toLong(),
                pageId = appAccountsPaymentsPage,
            )
        }
        return response.toPagingLoadResult(page) { data ->
            data.map { toListItem(it, tab) }
        }
    }
}
