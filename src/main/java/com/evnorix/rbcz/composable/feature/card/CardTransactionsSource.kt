/*
 * Loads a card's transactions page by page for an AndroidX Paging list. Each load fetches one
 * 30-item page from the debit or credit repository, adds catalog texts and icons to it, optionally
 * fetches banners for the same page, and flattens the result into TransactionWrapper rows. In
 * those rows a date header may precede a transaction and a matching banner follows it. The
 * instance carries state between loads: lastDate links date headers across page boundaries,
 * pageHelper filters duplicates per page, and disableBanners turns off the banner request for
 * later loads.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.common.components.createDateItem
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.account.TransactionsPageHelper
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.response.CardsTransactionsResponse
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import java.util.Date
import java.util.Locale

class CardTransactionsSource(
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val bannersRepository: BannersRepository,
    private val isDebit: Boolean,
    private val clientId: Long,
    private val contractId: Long,
    private val cardId: String,
    private val accountNumber: String? = null,
    private val searchText: String? = null,
    private val transactionFilter: TransactionFilter,
    private val pageId: PageId,
    private val showBanners: Boolean,
    private val includeDetails: Boolean = false,
    private var bannersEnabled: Boolean = true,
    private val locale: Locale
) : PagingSource<Int, TransactionWrapper>() {

    /**
     * One helper per source instance, so duplicate filtering spans every page this source loads.
     */
    private val pageHelper = TransactionsPageHelper()
    /**
     * Date of the most recently emitted header, or null before the first one; it persists across
     * load calls and is passed to createDateItem to decide whether a new header is needed.
     */
    private var lastDate: Date? = null

    companion object {}

    /**
     * Derives the page to reload around the anchor: a closest page with prevKey 2 gives 3, and a
     * first page (prevKey null) with nextKey 2 gives 1. With no anchor it returns null, so the
     * next load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionWrapper>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionWrapper> {
        return try {
            // Keys are 1-based page numbers; the initial load has no key and starts at page 1.
            val page = params.key ?: 1

            // The same date range is used for both the transaction request and the banner request.
            val fromDate = transactionFilter.fromDateOrDefault.dateToLocalDate()
            val toDate = transactionFilter.toDateOrDefault.dateToLocalDate()

            // If the request wrapper yields null, requireNotNull throws and the catch below turns
            // it into LoadResult.Error.
            val response: CardsTransactionsResponse<*> = requireNotNull(
                if (isDebit) {
                    repositoryRequestSuccessResponse {
                        debitCardsRepository.getDebitCardTransactions(
                            clientId,
                            contractId,
                            cardId,
                            fromDate,
                            toDate,
                            searchText,
                            accountNumber,
                            page.toLong(),
                            30L,
                            "TransactionDate,desc",
                            pageId
                        ).onSuccess {
                            // Icons and movement types are set only when the catalog fetch
                            // succeeds; a failure there leaves the page loaded without them.
                            catalogsRepository.fetchLongKeyTexts(
                                pageId = pageId
                            ).onSuccess { types ->
                                it.setIcons(
                                    DebitCardTransaction.Icons(
                                        R.drawable.ui_ic_branch,
                                        R.drawable.ui_ic_card,
                                        R.drawable.ui_ic_atm_cash_1_outlined
                                    )
                                )
                                it.setMovementTypes(types)
                            }
                        }
                    }
                } else {
                    repositoryRequestSuccessResponse {
                        // For credit cards, accountNumber is sent as cardholderName.
                        creditCardsRepository.getCreditCardTransactions(
                            authorizedClientId = clientId,
                            contractId = contractId,
                            cardId = cardId,
                            from = fromDate,
                            to = toDate,
                            searchText = searchText,
                            cardholderName = accountNumber,
                            includeInstallmentDetails = includeDetails,
                            page = page.toLong(),
                            size = 30L,
                            sort = "TransactionDate,desc",
                            pageId = pageId
                        ).onSuccess {
                            // Error texts and offer texts are fetched independently, so either can
                            // fail without blocking the other.
                            catalogsRepository.fetchErrorMessageTexts(pageId).onSuccess { errors ->
                                it.setIcons(
                                    errors,
                                    CreditCardTransaction.Icons(
                                        R.drawable.ui_ic_branch,
                                        R.drawable.ui_ic_arrows_diag_outlined,
                                        R.drawable.ui_ic_card,
                                        R.drawable.ui_ic_atm_cash_1_outlined
                                    )
                                )
                            }

                            catalogsRepository.fetchOfferTexts(pageId).onSuccess { types ->
                                it.setCreditCardTransactionTypes(types)
                            }
                        }
                    }
                }
            )

            // Banners use the same page, size and sort as the transactions, so they line up with
            // this page; a null result becomes an empty list rather than an error.
            val banners = if (bannersEnabled) {
                repositoryRequestSuccessResponse {
                    bannersRepository.searchBanners(
                        clientId,
                        contractId,
                        cardId,
                        if (isDebit) "debit" else "credit",
                        fromDate,
                        toDate,
                        searchText,
                        page.toLong(),
                        30L,
                        "TransactionDate,desc",
                        pageId,
                        showBanners
                    )
                } ?: emptyList()
            } else {
                emptyList()
            }

            // A null data list throws here and is reported as LoadResult.Error.
            val transactionItems = buildTransactionItems(response.getData()!!.toList(), banners)

            val safeTransactionItems = pageHelper.filterDuplicates(
                transactionItems,
                page
            )

            // For example, page 3 that is neither first nor last yields prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = safeTransactionItems,
                prevKey = if (response.isFirst()) null else page - 1,
                nextKey = if (response.isLast()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun buildTransactionItems(
        transactions: List<CardTransaction>,
        banners: List<XmlBanner>
    ): List<TransactionWrapper> {
        val items = mutableListOf<TransactionWrapper>()

        // Per transaction, rows are emitted in the order: optional date header, the transaction,
        // then an optional banner.
        transactions.forEach { transaction ->
            val transactionDate = transaction.transactionDate!!
            val dateItem = createDateItem(
                date = transactionDate,
                lastItemDate = lastDate,
                locale = locale
            )
            // lastDate moves only when a header is actually emitted.
            if (dateItem != null) {
                items.add(dateItem)
                lastDate = transactionDate
            }

            val transactionItem: TransactionWrapper = TransactionWrapper.CardTransactionDataItem(transaction)
            items.add(transactionItem)
            DebugLog.debug("[DUPLICITY_FIX]", "Added card transaction: ${transactionItem.key}")

            findBannerItem(transaction, banners)?.let {
                items.add(it)
            }
        }

        return items
    }

    private fun findBannerItem(
        transaction: CardTransaction,
        banners: List<XmlBanner>
    ): TransactionWrapper.BannerDataItem? {
        // Credit transactions are matched to banners by primaryId, all others by transactionId.
        val transactionId: String? = if (transaction is CreditCardTransaction) {
            transaction.primaryId
        } else {
            transaction.transactionId
        }

        // Takes the first matching banner; a null id never matches, so such transactions get no
        // banner.
        val banner = banners.firstOrNull { banner ->
            transactionId != null && banner.localizedBannerItem.banner?.info?.transactionId == transactionId
        }

        return banner?.let {
            TransactionWrapper.BannerDataItem(
                banner = it.localizedBannerItem
            )
        }
    }

    /**
     * Affects only loads made after this call; already loaded pages keep their banners.
     */
    fun disableBanners() {
        bannersEnabled = false
    }
}
