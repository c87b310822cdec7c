/*
 * Holds an eco tip string given at construction and passes it to EcoTipSection when composed as a
 * lazy list item.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionListEcoTipItem(private val ecoTipText: String) {
    @Composable
    fun EcoTipItem(scope: LazyItemScope) {
        EcoTipSection(ecoTipText)
    }
}
