/*
 * Each invoke creates a new Compose mutable state for a transaction category, starting as null, so
 * no category is preselected.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

internal object CategoryState : () -> MutableState<TransactionCategory?> {
    override fun invoke(): MutableState<TransactionCategory?> {
        return mutableStateOf(null)
    }
}
