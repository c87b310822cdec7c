/*
 * Holds one composable lambda that draws the PIN check content with a fixed five-digit PIN, a new
 * nav controller, the error alert hidden and all callbacks doing nothing.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsActivationPinCheckScreenContentKt {
    // PIN check screen filled with sample values
    internal val pinCheckPreview: @Composable () -> Unit = {
        pinCheckScreenContent(
            rememberNavController(),
            pin = "33555",
            onPinChanged = {},
            showErrorAlert = false,
            onValidate = {},
            onResetError = {}
        )
    }
}
