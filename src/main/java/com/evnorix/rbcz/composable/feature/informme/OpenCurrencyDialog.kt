/*
 * Sets the currency dialog flag to true; the two From variants do exactly the same.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.MutableState

internal class OpenCurrencyDialog(
    private val openCurrencyDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openCurrencyDialogState.value = true
    }
}
