/*
 * Composable content for a navigation destination that ignores its animation scope and back-stack
 * entry and shows the payment QR scanner screen, which gets only the navigation controller held
 * since construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.qr.PaymentQrScannerScreen

internal class UdsActivityScreenLambda46(
    private val navController: RbNavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PaymentQrScannerScreen(navController)
    }
}
