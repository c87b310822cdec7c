/*
 * Closes the dialog by setting the shared MutableState flag to false, with no navigation or other
 * effect.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.MutableState

private class DismissCancelInsuranceDialog(
    private val showCancelInsuranceDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCancelInsuranceDialog.value = false
    }
}
