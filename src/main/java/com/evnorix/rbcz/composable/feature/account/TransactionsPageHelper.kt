/*
 * Turns pages of account transactions into list rows and can drop rows already returned for the
 * previous page. For each transaction, buildTransactionItems emits an optional month summary, an
 * optional date header, the transaction row and an optional matching banner. lastMonth and
 * lastDate carry across pages through the caller's values, callbacks and summary cache, and
 * filterDuplicates compares sourceIds with its own last result.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.composable.common.components.createDateItem
import com.evnorix.rbcz.composable.common.components.findSummaryItem
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.dateToLocalDate
import java.util.Date
import java.util.Locale

class TransactionsPageHelper {

    /**
     * Holds only the sourceIds of the latest filterDuplicates result, not every page seen.
     */
    private var knownSourceIds = listOf<Any>()

    private fun findBannerForTransaction(trans: Transaction, banners: List<XmlBanner>): TransactionWrapper.BannerDataItem? {
        return banners.find { trans.uniqueBankRefId != null && it.getLocalizedBannerItem().banner?.info?.transactionId == trans.uniqueBankRefId }
            ?.let { TransactionWrapper.BannerDataItem(it.getLocalizedBannerItem()) }
    }

    /**
     * Unless filterMode is 1, drops rows whose sourceId was in the previous result; e.g. [A,B]
     * then [B,C] returns [C] and leaves [C] as known.
     */
    fun filterDuplicates(data: List<TransactionWrapper>, filterMode: Int): List<TransactionWrapper> =
        data.let { list ->
            if (filterMode != 1) {
                list.filterNot { it -> knownSourceIds.contains(it.sourceId) }
            } else {
                list
            }
        }.apply { knownSourceIds = map { it.sourceId } }

    fun buildTransactionItems(
        usePostingDate: Boolean,
        transactions: Array<Transaction>,
        summary: TransactionsSummary?,
        createdTransactionsSummaryCache: MutableList<Int>,
        currencyCode: String,
        lastMonth: Int?,
        lastDate: Date?,
        onUpdateLastMonth: (Int?) -> Unit,
        onUpdateLastDate: (Date?) -> Unit,
        banners: List<XmlBanner>,
        locale: Locale
    ): List<TransactionWrapper> {
        var lastMonth = lastMonth
        var lastDate = lastDate
        val items = transactions.flatMap {
            // A null chosen date throws here; without posting dates, sortingDate falls back to
            // valueDate.
            val date = (if (usePostingDate) it.postingDate else (it.sortingDate ?: it.valueDate))!!
            val localDate = date.dateToLocalDate()
            // Only the month number is kept, so March of any year gives dateRef 3 and the same
            // cache entry.
            val dateRef = localDate.month.value
            // A summary comes only on a month change and when findSummaryItem finds one; e.g. 5
            // Mar, 3 Mar, 28 Feb yields summaries before 5 Mar and 28 Feb.
            val summaryItem = if ((summary != null) && (lastMonth == null || lastMonth != dateRef)) {
                if (!createdTransactionsSummaryCache.contains(dateRef)) {
                    findSummaryItem(date, summary, currencyCode).also {
                        if (it != null) {
                            DebugLog.debug("[DUPLICITY_FIX]", "Added summary widget: ${it.key}")
                            createdTransactionsSummaryCache.add(dateRef)
                            lastMonth = dateRef
                        }
                    }
                } else {
                    DebugLog.error("[DUPLICITY_FIX]", "Summary widget already exists: $dateRef")
                    null
                }
            } else {
                null
            }
            val dateItem = createDateItem(date, lastDate, locale)?.also {
                lastDate = date
            }
            val trans = TransactionWrapper.AccountTransactionDataItem(it).apply {
                DebugLog.debug("[DUPLICITY_FIX]", "Added transaction item: ${key}")
            }
            val banner = findBannerForTransaction(it, banners)
            listOfNotNull(summaryItem, dateItem, trans, banner)
        }
        // The shadowing locals are handed back once, after all transactions, so the next page
        // continues from them.
        onUpdateLastMonth(lastMonth)
        onUpdateLastDate(lastDate)
        return items
    }

    companion object
}
