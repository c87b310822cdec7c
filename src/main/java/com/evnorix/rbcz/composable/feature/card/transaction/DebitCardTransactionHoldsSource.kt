/*
 * Pages one debit card's holds between dateFrom and dateTo into date headers and hold items for
 * Jetpack Paging. Each load requests one page of 30 holds from the debit cards repository. When
 * that request succeeds, merchant texts are fetched from the catalog and attached to the response
 * before mapHoldsToItems turns the holds into items. Page keys are 1-based page numbers.
 * holdCounter and lastTransactionDate live on the instance, so uid numbering and date comparison
 * carry across page loads.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.common.components.createDateItem
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.Hold
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate

class DebitCardTransactionHoldsSource(
    private val debitCardsRepository: DebitCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val userId: Long,
    private val productId: Long,
    private val cardId: String,
    private val dateTo: LocalDate = LocalDate.now(),
    private val dateFrom: LocalDate = LocalDate.now().minusYears(1),
    private val pageId: PageId,
    private val locale: Locale
) : PagingSource<Int, TransactionWrapper>() {
    
    /**
     * Never reset between loads, so numbering continues across pages loaded in order; if page 1
     * held 30 holds, page 2 starts at "31".
     */
    private var holdCounter = 1
    /**
     * Set only when createDateItem returns a header, so the next header is decided against the
     * last date that actually got one.
     */
    private var lastTransactionDate: Date? = null
    
    private fun mapHoldsToItems(holds: List<Hold>): List<TransactionWrapper> {
        val items = mutableListOf<TransactionWrapper>()
        
        holds.forEach { hold ->
            // Add a date header item when one is returned for this hold's date
            val newDate = hold.transactionDate!!
            val dateItem = createDateItem(newDate, lastTransactionDate, locale)
            if (dateItem != null) {
                items.add(dateItem)
                lastTransactionDate = newDate
            }
            
            // Assign a sequential transactionUid
            hold.transactionUid = holdCounter.toString()
            holdCounter++
            
            val item = TransactionWrapper.HoldDataItem(hold)
            items.add(item)

            // DUPLICITY DEBUG: Log each created transaction item
            DebugLog.debug("[DUPLICITY_FIX]", "Added debit card hold item: ${item.key}")
        }
        
        return items
    }
    
    /**
     * Recovers the anchor's page number from a neighbouring key; prevKey 2 gives 3, nextKey 4
     * gives 3. Returns null without an anchor, so refresh starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionWrapper>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionWrapper> {
        return try {
            // The initial load has no key.
            val currentPage = params.key ?: 1
            
            // A null result throws IllegalArgumentException, which becomes LoadResult.Error below.
            val holdsResponse = requireNotNull(
                repositoryRequestSuccessResponse {
                    debitCardsRepository.getDebitCardHolds(
                        productId,
                        userId,
                        cardId,
                        dateFrom,
                        dateTo,
                        currentPage.toLong(),
                        30L,
                        pageId
                    ).onSuccess { response ->
                        // Fetch hold type texts from the catalog and attach them to the response
                        catalogsRepository.fetchMerchantTexts(pageId).let { holdTypes ->
                            holdTypes.onSuccess { types ->
                                response.setHoldTypes(types)
                            }
                        }
                    }
                }
            )
            
            val items = mapHoldsToItems(holdsResponse.data!!.toList())
            
            // Keys come from the response's first and last flags, not from item count; a middle
            // page 3 gets keys 2 and 4.
            val prevKey = if (holdsResponse.isFirst()) null else currentPage - 1
            val nextKey = if (holdsResponse.isLast()) null else currentPage + 1
            
            LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
            
        } catch (e: Exception) {
            // Every failure above, including the !! and requireNotNull checks, is returned as an
            // error result instead of being thrown.
            LoadResult.Error(e)
        }
    }
    
    companion object
}
