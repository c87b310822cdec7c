/*
 * Each invoke creates a new Compose mutable state for the end date, seeded from
 * TransactionFilter.defaultToDate() rather than null.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import java.util.Date

internal object ToDateState : () -> MutableState<Date?> {
    override fun invoke(): MutableState<Date?> {
        return mutableStateOf(TransactionFilter.defaultToDate())
    }
}
