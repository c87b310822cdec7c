/*
 * Click handler that shows the info dialog by setting its shared state to true.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.MutableState

private class AmlPersonalFormShowInfoDialog(
    private val showInfoDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInfoDialogState.value = true
    }
}
