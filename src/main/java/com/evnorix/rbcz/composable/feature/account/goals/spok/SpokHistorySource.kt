/*
 * Pages cumulative transactions for one rule, keyed by string tokens from the repository. Each
 * load appends the returned next token to pageTokens and derives prevKey by looking two entries
 * back in that list. The list lives as long as this source, so only pages it loaded itself can
 * supply a prevKey.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.isGreater
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class SpokHistorySource(
    private val repository: SpokRepository,
    private val ruleId: String,
) : PagingSource<String, CumulativeTransaction>() {

    private val pageTokens = mutableListOf<String>()

    /**
     * Refresh restarts from the prevKey of the page nearest the anchor, so the reload begins one
     * page before the visible one; it is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<String, CumulativeTransaction>): String? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CumulativeTransaction> {
        return try {
            // A null response becomes an exception here, so it reaches the catch below and is
            // returned as LoadResult.Error.
            val page = requireNotNull(
                repositoryRequestSuccessResponse {
                    repository.getCumulativeTransactionHistory(
                        ruleId,
                        params.key,
                        params.loadSize,
                        PageId.EMPTY,
                    )
                },
            )

            page.pagination.nextToken?.let { lastTimestamp ->
                pageTokens.add(lastTimestamp)
            }

            LoadResult.Page(
                data = page.transactions,
                prevKey = findPrevToken(page.pagination.nextToken),
                nextKey = page.pagination.nextToken,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private fun findPrevToken(lastKey: String?): String? {
        if (lastKey == null || pageTokens.isEmpty()) return null

        // The current page's next token is already stored, so the previous page's key sits two entries before it
        val prevIndex = pageTokens.indexOf(lastKey) - 2

        // Example: after three loads the list holds A, B, C; the page that returned C gets index 2
        // - 2 = 0, so key A. A token not in the list gives -1 - 2 = -3 and so null.
        return if (prevIndex.isGreater(-1)) {
            pageTokens[prevIndex]
        } else {
            null
        }
    }
}
