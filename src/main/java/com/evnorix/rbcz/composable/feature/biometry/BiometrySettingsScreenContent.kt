/*
 * Calls BiometrySettingsScreen with hard-coded state and a new nav controller, so the screen shows
 * without any view model.
 */
package com.evnorix.rbcz.composable.feature.biometry

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Ukázka obrazovky s pevně nastaveným obsahem.
 */
@Composable
internal fun BiometrySettingsScreenContent() {
    // Both switch callbacks do nothing, so toggling here changes no state.
    BiometrySettingsScreen(
        rememberNavController(),
        isBiometryEnrolled = true,
        isLoginByFingerprintEnabled = true,
        isPaymentByFingerprintEnabled = true,
        isLoading = false,
        onBiometryLoginSwitchClicked = {},
        onBiometryPaymentSwitchClicked = {},
    )
}
