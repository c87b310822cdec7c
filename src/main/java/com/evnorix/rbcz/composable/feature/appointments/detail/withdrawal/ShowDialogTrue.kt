/*
 * Wraps a Boolean callback as a no-argument function that always passes true.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

internal class ShowDialogTrue(private val onShowDialog: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        onShowDialog(true)
    }
}
