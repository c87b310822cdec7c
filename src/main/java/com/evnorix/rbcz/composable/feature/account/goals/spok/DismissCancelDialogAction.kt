/*
 * Closes the cancel dialog by writing false into the shared Boolean state.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState

private class DismissCancelDialogAction(private val showCancelDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showCancelDialog.value = false
    }
}
