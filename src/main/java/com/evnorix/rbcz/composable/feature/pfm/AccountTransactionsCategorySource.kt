package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.account.TransactionsPageHelper
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import eu.inmite.lib.spayd.model.Frequency
import org.threeten.bp.LocalDate
import java.util.Date
import java.util.Locale

/**
 * An account's transaction history narrowed to one transaction category (categoryId; null keeps
 * every category), page by page; otherwise it loads like AccountTransactionsSource.
 */
@StabilityInferred(parameters = 0)
class AccountTransactionsCategorySource(
    private val movementsRepository: MovementsRepository,
    private val bannersRepository: BannersRepository,
    private val accountsRepository: AccountsRepository,
    private val accountId: Long,
    private val contractId: Long,
    private val currencyCode: String,
    private val interval: Frequency = Frequency.FRQ_1Y,
    private val query: String? = null,
    private val filter: TransactionFilter,
    private val categoryId: String? = null,
    private val pageId: PageId,
    private val noBanners: Boolean,
    private val skipSummary: Boolean = false,
    private var showBanners: Boolean = true,
    private val showSummary: Boolean,
    private val locale: Locale,
) : PagingSource<Int, TransactionWrapper>() {
    companion object {
        /**
         * Computed once, when the companion is first initialised, so it does not move forward
         * while the process keeps running.
         */
        private val thresholdDate = LocalDate.now().minusWeeks(1L)
    }

    /**
     * Held between loads of this source so that the selection written back by the page helper
     * carries over to the next page.
     */
    private var selectedPage: Int? = null

    private var selectedDate: Date? = null

    private val pageHelper = TransactionsPageHelper()

    private val pageKeys: MutableList<Int> = ArrayList()

    override fun getRefreshKey(state: PagingState<Int, TransactionWrapper>): Int? {
        // The refresh key is the anchor page's own number. For example, prevKey 2 gives 3, and
        // with no prevKey, nextKey 4 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionWrapper> {
        return try {
            // A null key means the initial load. Pages are numbered from 1.
            val page = params.key ?: 1
            // Page 1 starts a fresh listing, so page keys gathered during earlier loads are
            // dropped.
            if (page <= 1) {
                pageKeys.clear()
            }

            val fromLd = filter.fromDateOrDefault.dateToLocalDate()
            val isSearchQuery = !query.isNullOrBlank() || !filter.isDefault
            // The full search is used only when fromLd.isBefore(thresholdDate) holds or the filter asks
            // for an exact match. Otherwise the simple search runs, which sends no amount range,
            // type or search text.
            val responseOrNull = if (fromLd.isBefore(thresholdDate) || filter.isExactMatch) {
                repositoryRequestSuccessResponse {
                    val toDate = filter.toDate?.dateToLocalDate()
                    val direction = filter.direction?.value
                    val accountName = filter.accountName?.toLong()
                    movementsRepository.searchTransactions(
                        accountId = accountId,
                        clientId = contractId,
                        currencyId = currencyCode,
                        dateFrom = fromLd,
                        dateTo = toDate,
                        amountFrom = filter.minAmount,
                        amountTo = filter.maxAmount,
                        movementDirection = direction,
                        movementGroup = accountName,
                        description = query,
                        fullText = filter.searchText,
                        categories = categoryId,
                        pageNumber = page,
                        pageKey = 30L,
                        orderBy = "desc",
                        id = pageId,
                    )
                }
            } else {
                repositoryRequestSuccessResponse {
                    val toDate = filter.toDate?.dateToLocalDate()
                    val direction = filter.direction?.value
                    movementsRepository.searchTransactionsSimple(
                        accountId = accountId,
                        clientId = contractId,
                        currencyId = currencyCode,
                        dateFrom = fromLd,
                        dateTo = toDate,
                        movementDirection = direction,
                        description = query,
                        categories = categoryId,
                        pageNumber = page,
                        pageKey = 30L,
                        orderBy = "desc",
                        id = pageId,
                    )
                }
            }
            // A failed search gives null here and requireNotNull throws, so the catch below turns
            // it into LoadResult.Error.
            val response = requireNotNull(responseOrNull)
            val banners = if (noBanners || !showBanners) {
                emptyList()
            } else {
                // A failed banner request falls back to an empty list, so banners never fail the
                // page.
                repositoryRequestSuccessResponse {
                    bannersRepository.searchBannersByDates(
                        accountId,
                        contractId,
                        currencyCode,
                        filter.fromDate,
                        filter.toDate,
                        query,
                        page.toLong(),
                        30L,
                        "TransactionDate",
                        "desc",
                        pageId,
                        false
                    )
                } ?: emptyList()
            }

            // The summary is requested only for unfiltered, unsearched listings. A failed request
            // leaves it null instead of failing the load.
            val transactionsSummary = if (
                showSummary &&
                !isSearchQuery &&
                !noBanners &&
                !skipSummary
            ) {
                repositoryRequestSuccessResponse {
                    accountsRepository.fetchTransactionsSummary(
                        contractId,
                        accountId,
                        currencyCode,
                        interval,
                        pageId,
                    )
                }
            } else {
                null
            }
            val transactionItems = pageHelper.buildTransactionItems(
                false,
                response.data,
                transactionsSummary,
                pageKeys,
                currencyCode,
                selectedPage,
                selectedDate,
                { selectedPage = it },
                { selectedDate = it },
                banners,
                locale
            )

            // The response's first and last flags end paging in that direction.
            LoadResult.Page(
                data = pageHelper.filterDuplicates(transactionItems, page),
                prevKey = if (response.isFirst) null else page - 1,
                nextKey = if (response.isLast) null else page + 1,
            )
        } catch (e: Exception) {
            // Every exception becomes an error result rather than escaping to the paging library.
            DebugLog.debug(e.message)
            LoadResult.Error(e)
        }
    }
}
