/*
 * A no-argument callback that turns the shared edit-mode state on through setEditMode(true).
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.runtime.MutableState

private class PaymentLimitEditModeAction(private val editMode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = editMode.setEditMode(true)
}
