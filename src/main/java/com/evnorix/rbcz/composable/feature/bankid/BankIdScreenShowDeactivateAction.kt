/*
 * A callback that requests the deactivate dialog by setting a shared MutableState flag to true, so
 * composables reading that flag recompose.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.runtime.MutableState

private class BankIdScreenShowDeactivateAction(
    private val showDeactivateDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeactivateDialog.value = true
    }
}
