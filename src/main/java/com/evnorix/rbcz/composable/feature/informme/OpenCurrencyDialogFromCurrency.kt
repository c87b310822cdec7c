/*
 * Sets the currency dialog flag to true, the same write that OpenCurrencyDialog and
 * OpenCurrencyDialogFromLimit make.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.MutableState

internal class OpenCurrencyDialogFromCurrency(
    private val openCurrencyDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openCurrencyDialogState.value = true
    }
}
