/*
 * Passes the call on to the given showStatusDialog callback, as a no-argument action.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

internal class ShowStatusDialogAction(private val showStatusDialog: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        showStatusDialog()
    }
}
