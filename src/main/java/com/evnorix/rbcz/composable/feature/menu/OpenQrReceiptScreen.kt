/*
 * Callback object that, when invoked, switches the shared navigation state to the QR receipt
 * screen.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class OpenQrReceiptScreen(
    private val navigationScreen: MutableState<NavigationScreen>,
) : () -> Unit {
    override fun invoke() {
        // Repeated calls set the same value, which leaves the screen unchanged.
        navigationScreen.value = NavigationScreen.QrReceipt
    }
}
