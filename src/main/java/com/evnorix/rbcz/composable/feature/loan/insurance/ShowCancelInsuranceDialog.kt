/*
 * Opens the cancel dialog by setting the shared MutableState flag to true.
 * DismissCancelInsuranceDialog and ConfirmCancelInsurance set it back to false.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.MutableState

private class ShowCancelInsuranceDialog(
    private val showCancelInsuranceDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCancelInsuranceDialog.value = true
    }
}
