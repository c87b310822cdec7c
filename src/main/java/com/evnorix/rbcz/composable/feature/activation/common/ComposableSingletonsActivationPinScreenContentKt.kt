/*
 * Holds one composable lambda that renders the activation PIN content with a fixed PIN, a new nav
 * controller and change and validate callbacks that do nothing.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsActivationPinScreenContentKt {
    // PIN screen filled with sample values
    internal val pinPreview: @Composable () -> Unit = {
        ActivationPinScreenContent(
            rememberNavController(),
            pin = "33555",
            onPinChanged = {},
            onValidatePin = {}
        )
    }
}
