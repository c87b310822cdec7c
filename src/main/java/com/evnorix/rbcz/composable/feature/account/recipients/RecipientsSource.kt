/*
 * Loads the full recipient list page by page for the Paging library, using page numbers that start
 * at 1 as keys. Each load asks the repository for one page of params.loadSize items, filtered by
 * the query fixed at construction, so a new search needs a new source. Before toPagingLoadResult
 * converts the response, each item gets its firstByLetter flag.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

class RecipientsSource(
    private val accountId: Long,
    private val query: String?,
    private val pageId: PageId,
    private val paymentsRepository: PaymentsRepository
) : PagingSource<Int, PaymentRecipient>() {

    /**
     * Picks the key next to the page nearest the anchor. A page whose prevKey is 2 refreshes from
     * 3, and a page with only nextKey 2 refreshes from 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PaymentRecipient>): Int? =
        state.anchorPosition?.let {
            val anchorIndex = state.closestPageToPosition(it)
            when {
                anchorIndex?.prevKey != null -> anchorIndex.prevKey!! + 1
                anchorIndex?.nextKey != null -> anchorIndex.nextKey!! - 1
                else -> null
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentRecipient> {

        // A null key marks the first load, so paging starts at page 1.
        val nextPageNumber = params.key ?: 1

        val response = repositoryRequest {
            paymentsRepository.getPaymentRecipients(
                accountId,
                nextPageNumber,
                params.loadSize,
                query,
                "ALL",
                "NAME",
                pageId
            )
        }

        if (response is RepositoryResponse.Success) {
            // The set is created for each call, so firstByLetter marks the first item of each
            // letter within this page only. A letter that continues from the previous page is
            // marked again.
            val lettersSet = HashSet<Char>()
            // take recipients from response

            response.response.data.forEach {
                val letter = it.firstLetter
                it.firstByLetter = !lettersSet.contains(letter)
                lettersSet.add(letter)
            }
        }

        return response.toPagingLoadResult(nextPageNumber) { recipients: Array<PaymentRecipient> ->
            recipients.toList()
        }
    }
}
