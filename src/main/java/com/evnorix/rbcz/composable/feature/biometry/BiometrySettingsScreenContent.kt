package com.evnorix.rbcz.composable.feature.biometry

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Ukázka obrazovky s pevně nastaveným obsahem.
 */
@Composable
internal fun BiometrySettingsScreenContent() {
    // Fixed enrolled, enabled, not-loading state; the no-op callbacks make both switches do
    // nothing.
    showScreenLayout(
        rememberNavController(),
        biometryEnrolled = true,
        biometryLoginEnabled = true,
        biometryPaymentEnabled = true,
        loading = false,
        onBiometryLoginSwitchClicked = {},
        onBiometryPaymentSwitchClicked = {},
    )
}
