/*
 * Renders ReactivationOtpCodeScreen in the Compose tooling preview, with a fresh navigation
 * controller and fixed sample inputs.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview
@Composable
fun ReactivationOtpCodeScreenPreview2() {
    // The three empty lambdas are positional, so they bind in declaration order.
    ReactivationOtpCodeScreen(
        navController = rememberNavController(),
        isFromSetting = false,
        resendTimer = 30,
        {},
        {},
        {},
    )
}
