/*
 * Opens the cancel dialog by setting the shared Boolean state to true.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState

private class ShowCancelDialogAction(private val showCancelDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showCancelDialog.value = true
    }
}
