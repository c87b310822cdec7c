/*
 * Loads an account's holds page by page for Jetpack Paging, 30 per page starting at page 1, and
 * turns each page into display wrappers. load fetches a page of holds, then fetches footer texts
 * and, when that call succeeds, attaches them to the response as held item types before passing
 * the holds to toTransactionWrappers. That helper keeps two fields across loads, the last
 * separator date and a uid counter, so separators and uids continue from one page to the next
 * within one source instance. Any exception during a load becomes LoadResult.Error.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.HoldsRepository
import com.evnorix.rbcz.composable.common.components.createDateItem
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.Hold
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import java.util.Date
import java.util.Locale

class AccountTransactionHoldsSource(
    private val holdsRepository: HoldsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val customerId: Long,
    private val accountId: Long,
    private val currency: String,
    private val pageId: PageId,
    private val locale: Locale
) : PagingSource<Int, TransactionWrapper>() {

    /**
     * Date of the last emitted separator, passed to createDateItem for each following hold; it is
     * null until a separator is added and changes only when one is.
     */
    private var lastTransactionDate: Date? = null
    /**
     * Next uid to hand out; it is never reset, so after pages 1 and 2 of 30 holds each, the next
     * hold gets uid 61.
     */
    private var transactionUidCounter = 1

    companion object

    /**
     * Wraps holds for paging, inserting date separators and giving each hold a sequential uid.
     */
    private fun toTransactionWrappers(items: List<Hold>): List<TransactionWrapper> {
        val result = mutableListOf<TransactionWrapper>()
        
        items.forEach { transaction ->
            val transactionDate = transaction.transactionDate!!
            
            // Add date separator if needed
            val separatorItem = createDateItem(transactionDate, lastTransactionDate, locale)
            if (separatorItem != null) {
                result.add(separatorItem)
                lastTransactionDate = transactionDate
            }
            
            // The uid is set before wrapping so the wrapper's key uses it
            transaction.setTransactionUid(transactionUidCounter.toString())
            transactionUidCounter++

            val holdItem = TransactionWrapper.HoldDataItem(transaction)
            result.add(holdItem)
            
            DebugLog.debug("[DUPLICITY_FIX]", "Added hold item: ${holdItem.key}")
        }
        
        return result
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionWrapper>): Int? {
        // Takes the page nearest the anchor and rebuilds its own key: a prevKey of 2 gives 3, or,
        // on a first page, a nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionWrapper> {
        val page = params.key ?: 1

        try {
            val result = repositoryRequestSuccessResponse {
                holdsRepository.getHolds(
                    accountId = accountId,
                    customerId = customerId,
                    pageStatus = currency,
                    page = page,
                    size = 30,
                    pageId = pageId
                ).onSuccess { response ->
                    catalogsRepository.fetchFooterTexts(
                        pageId = pageId
                    ).onSuccess { items ->
                        response.setHeldItemTypes(items)
                    }
                }
            }

            // A null result throws here and, like data!! below, ends in the catch as
            // LoadResult.Error.
            val response = requireNotNull(result)
            val items = response.data!!
            val list = toTransactionWrappers(items.asList())
            // The response's first and last flags stop paging in that direction by giving a null
            // key.
            val prevKey = if (response.isFirst) null else page - 1
            val nextKey = if (response.isLast) null else page + 1
            return LoadResult.Page(data = list, prevKey = prevKey, nextKey = nextKey)
        } catch (ex: Exception) {
            return LoadResult.Error(ex)
        }
    }
}
