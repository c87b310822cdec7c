/*
 * Shows the payment recipient picker as a navigation destination, handing it the stored
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

internal class UdsActivityScreenLambda24(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Opens on the OWN tab with batch mode off; scope and entry go unused, so route arguments
        // never affect it.
        PaymentRecipientPickerScreen(
            navController = navController,
            initialTab = PaymentRecipientPickerTab.OWN,
            batchMode = false,
        )
    }
}
