/*
 * Pages the statements of one account between two dates for the Paging library. Each load turns
 * the page key into a page number for AccountsRepository and keeps only statements offered as PDF
 * or XML. It sets the neighbour keys from the server's first-page and last-page flags. Any
 * exception becomes a LoadResult.Error, so the list shows an error instead of crashing.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.data.mch.model.request.AccountStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountStatement
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import java.util.Date

class AccountStatementSource(
    private val repository: AccountsRepository,
    private val customerId: Long,
    private val accountId: Long,
    private val dateFrom: Date,
    private val dateTo: Date,
    private val statementLine: String = "MAIN"
) : PagingSource<Int, AccountStatement>() {
    /**
     * Picks the page around the anchor. A closest page with prevKey 2 gives 3; on the first page,
     * where prevKey is null, a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AccountStatement>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AccountStatement> {
        return try {
            // Page numbers start at 1 on the first load.
            val nextPage = params.key ?: 1
            // A null result makes requireNotNull throw, and the catch below reports that as an
            // error page.
            val response = requireNotNull(
                repositoryRequestSuccessResponse {
                    repository.fetchAccountStatements(
                        AccountStatementsRequestBody.create(
                            customerId,
                            accountId,
                            AccountScreenData.account?.selectedCurrency ?: "CZK",
                            dateFrom,
                            dateTo,
                            statementLine
                        ),
                        nextPage,
                        params.loadSize,
                        statementsPageId
                    )
                }
            )
            // Only statements available as PDF or XML are listed
            val data = response.data?.filter {
                it.contentFormats.contains("PDF") || it.contentFormats.contains("XML")
            }.orEmpty()
            val isFirstPage = response.isFirst
            val isLastPage = response.isLast

            // Page 3, when it is neither first nor last, gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = data,
                prevKey = if (isFirstPage) null else nextPage - 1,
                nextKey = if (isLastPage) null else nextPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
