/*
 * Wraps a Boolean callback as a no-argument function that always passes false.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

internal class ShowDialogFalse(private val onShowDialog: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        onShowDialog(false)
    }
}
