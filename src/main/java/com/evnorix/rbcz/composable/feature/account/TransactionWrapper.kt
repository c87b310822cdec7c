/*
 * Wraps each kind of row in the account transaction list (account, card, RSTS and hold
 * transactions, date headers, banners and month summaries) as one sealed KeyedItem type. Each
 * subclass passes up a fixed key, sourceId, visibility, stickiness and contentType. The key
 * appends a random UUID, so it differs for every wrapper built, while sourceId stays tied to the
 * source record and is what TransactionsPageHelper.filterDuplicates compares.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.composable.common.components.KeyedItem
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.Hold
import com.evnorix.rbcz.data.mch.model.RstsTransaction
import com.evnorix.rbcz.data.mch.model.Transaction
import strings.StringLookup
import java.util.UUID

/**
 * sourceId is the record's stable identity; visible and isSticky default to a plain, non-sticky,
 * visible row.
 */
sealed class TransactionWrapper(
    override val key: Any,
    val sourceId: Any,
    val visible: Boolean = true,
    override val isSticky: Boolean = false,
    override val contentType: Any?
) : KeyedItem {

    /**
     * Data-class equality uses only transaction, so two wrappers of the same card transaction are
     * equal even though their keys differ.
     */
    data class CardTransactionDataItem(
        val transaction: CardTransaction
    ) : TransactionWrapper(
        key = "[card_trans]${transaction.transactionId}-${UUID.randomUUID()}",
        sourceId = transaction.transactionId,
        visible = true,
        isSticky = false,
        contentType = "card-trans-data-item"
    )

    data class RstsTransactionDataItem(
        val transaction: RstsTransaction
    ) : TransactionWrapper(
        key = "[rsts_trans]${transaction.movementId}-${UUID.randomUUID()}",
        sourceId = transaction.movementId,
        visible = true,
        isSticky = false,
        contentType = "rsts-trans-data-item"
    )

    data class AccountTransactionDataItem(
        val transaction: Transaction
    ) : TransactionWrapper(
        key = "[acc_trans]${transaction.movementId}-${UUID.randomUUID()}",
        sourceId = transaction.movementId,
        visible = true,
        isSticky = false,
        contentType = "account-trans-data-item"
    )

    data class HoldDataItem(
        val transaction: Hold
    ) : TransactionWrapper(
        key = "[hold_trans]${transaction.transactionUid}-${UUID.randomUUID()}",
        sourceId = transaction.transactionUid,
        visible = true,
        isSticky = false,
        contentType = "hold-data-item"
    )

    /**
     * Date headers are the only sticky rows here; dateStr is the sourceId, so headers with the
     * same text share one.
     */
    data class DateItem(
        val dateStr: String
    ) : TransactionWrapper(
        key = "[date_item]$dateStr-${UUID.randomUUID()}",
        sourceId = dateStr,
        visible = false,
        isSticky = true,
        contentType =  "date-item"
    )

    /**
     * With no transactionId the templates render null, giving every such banner the sourceId
     * banner-null.
     */
    data class BannerDataItem(
        val banner: BannerItem
    ) : TransactionWrapper(
        key = "[banner]${banner.banner?.info?.transactionId}-${UUID.randomUUID()}",
        sourceId = "banner-${banner.banner?.info?.transactionId}",
        visible = false,
        isSticky = false,
        contentType =  "banner-data-item"
    )

    data class TransactionsSummaryItem(
        val transactionsSummary: TransactionsSummaryItemData
    ) : TransactionWrapper(
        key = "[summary]${transactionsSummary.id}-${UUID.randomUUID()}",
        sourceId = transactionsSummary.id,
        visible = false,
        isSticky = false,
        contentType =  "trans-summary-item"
    )

    class DebitCardHoldDataItem protected constructor() : TransactionWrapper(
        key = "",
        sourceId = "",
        visible = false,
        isSticky = false,
        contentType = null,
    ) {
        private lateinit var hold: Hold

        // Equality and hash depend only on hold, not on the empty key and sourceId passed up.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebitCardHoldDataItem) return false
            return hold == other.hold
        }

        override fun hashCode(): Int = hold.hashCode()

        override fun toString(): String = StringLookup.get(2362) + hold + ")"
    }
}
