/*
 * Shows the consent scaffold without a top bar, using a remembered navigation controller and a
 * close handler that does nothing.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ConsentScreenPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showConsentScaffold(
            startNavController = rememberNavController(),
            showTopBar = false,
            onClosed = ConsentScreenEmptyAction,
        )
    }
}
