/*
 * Each invocation creates a new mutable state for the category marked for deletion, starting as
 * null.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

internal object CategoryToDeleteState : () -> MutableState<TransactionCategory?> {

    override fun invoke() = mutableStateOf<TransactionCategory?>(null)
}
