/*
 * Pages payment order templates for one customer from the payments repository, sorted by name
 * ascending, and turns each into a list item. load fetches a numbered page and passes it through
 * toPagingLoadResult. getRefreshKey derives a page number near the user's position, so a refresh
 * can resume close to where they were.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

@StabilityInferred(parameters = 0)
class TemplateSource(
    private val customerId: Long,
    private val debitAccountId: Long,
    private val statuses: Array<String>,
    private val searchText: String?,
    private val pageId: PageId,
    private val paymentsRepository: PaymentsRepository,
    private val mappingFunction: (PaymentOrderTemplate) -> PaymentListItem<PaymentOrderTemplate>
) : PagingSource<Int, PaymentListItem<PaymentOrderTemplate>>() {
    /**
     * For example, if the closest page has prevKey 2, the refresh key is 3. On the first page
     * prevKey is null, so nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PaymentListItem<PaymentOrderTemplate>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentListItem<PaymentOrderTemplate>> {
        // A null key means the initial load, which starts at page 1.
        val nextPage = params.key ?: 1
        val response = repositoryRequest {
            // Filtering happens after the fetch, so a returned page can hold fewer items than
            // loadSize.
            paymentsRepository.getPaymentTemplates(
                customerId,
                nextPage.toLong(),
                params.loadSize.toLong(),
                "name,ASC",
                statuses,
                searchText,
                pageId
            )
        }
        // Only templates debiting this account are kept before mapping
        return response.toPagingLoadResult(nextPage) { it.filter { it.debitAccountId == debitAccountId }.map(mappingFunction) }
    }
}
