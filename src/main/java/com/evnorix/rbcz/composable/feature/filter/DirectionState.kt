/*
 * Each invoke creates a new Compose mutable state for the transaction direction, starting as null,
 * so no direction is preselected.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.common.components.TransactionDirection

internal object DirectionState : () -> MutableState<TransactionDirection?> {
    override fun invoke(): MutableState<TransactionDirection?> {
        return mutableStateOf(null)
    }
}
