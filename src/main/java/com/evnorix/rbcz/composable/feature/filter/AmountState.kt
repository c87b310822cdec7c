/*
 * Each invoke creates a new Compose mutable state for a transaction amount, starting as null, so
 * nothing is chosen.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AmountState : () -> MutableState<TransactionAmount?> {
    override fun invoke(): MutableState<TransactionAmount?> {
        return mutableStateOf(null)
    }
}
