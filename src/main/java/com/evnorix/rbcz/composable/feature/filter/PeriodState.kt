/*
 * Each invoke creates a new Compose mutable state for the transaction period, starting as null, so
 * no period is chosen.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PeriodState : () -> MutableState<TransactionPeriod?> {
    override fun invoke(): MutableState<TransactionPeriod?> {
        return mutableStateOf(null)
    }
}
