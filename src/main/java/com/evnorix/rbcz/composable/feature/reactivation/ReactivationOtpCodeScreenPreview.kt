/*
 * Renders the reactivation OTP screen as a composable preview with fixed inputs and the internal
 * no-op callbacks, because the private Screen callbacks are not visible outside their own files.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

private val ReactivationOtpCodeScreenPreview = @Composable {
    // The preview creates its own navigation controller and sets no error with a 30-second
    // countdown.
    ReactivationOtpCodeScreen(
        navController = rememberNavController(),
        isError = false,
        countdownSeconds = 30,
        onAction = ReactivationOtpCodePreviewOnAction,
        onResend = ReactivationOtpCodePreviewOnResend,
        onCodeChange = ReactivationOtpCodePreviewOnCodeChange
    )
}
