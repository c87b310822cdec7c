/*
 * Exposes the payment recipient picker as a composable object invoked with an animation scope and
 * back stack entry, passing the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen

class UdsActivityScreenPaymentLambda(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both flags are fixed to false, so this entry point always opens the picker without the
        // scan button or recent recipients.
        PaymentRecipientPickerScreen(
            navController = navController,
            showScanFab = false,
            showRecentRecipients = false,
        )
    }
}
