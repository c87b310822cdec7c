/*
 * Holds one page of transactions read from the "content" field and lets a caller fill in each
 * transaction's group name from a catalog keyed by group id. setMovementGroups changes the
 * transactions in place, so call it after parsing and before reading them. getData gives an empty
 * array when the field was absent.
 */
package com.evnorix.rbcz.data.mch.model.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Transaction

@StabilityInferred(parameters = 0)
class TransactionDpoListResponse : RestPagedResponse<Transaction>() {
    @SerializedName("content")
    private var transactions: Array<Transaction>? = null
    fun setMovementGroups(movementGroups: Map<Long, CatalogStringTypeTexts?>?) {
        if (movementGroups != null && movementGroups.isNotEmpty()) {
            val transactions = this.transactions
            if (!transactions.isNullOrEmpty()) {
                for (tx in transactions) {
                    val movementType: CatalogStringTypeTexts? = movementGroups[tx.movementGroup]
                    val movementTypeName = movementType?.texts?.localizedText
                    // Only names that were found are written, so transactions whose group id is
                    // missing from the map keep the name they already had.
                    if (movementTypeName != null) {
                        tx.movementGroupName = movementTypeName
                    }
                }
            }
        }
    }

    override fun getData(): Array<Transaction> = transactions ?: arrayOf()
}
