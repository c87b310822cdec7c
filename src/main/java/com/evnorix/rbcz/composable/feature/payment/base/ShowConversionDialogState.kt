/*
 * Supplies a new conversion-dialog visibility flag, starting false, on every invocation.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowConversionDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
