/*
 * Callback that first clears the current focus and then runs the given continue action, in that
 * order, exposed as one () -> Unit.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import androidx.compose.ui.focus.FocusManager

internal class FocusClearingContinue(
    private val focusManager: FocusManager,
    private val onContinue: () -> Unit
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onContinue()
    }
}
