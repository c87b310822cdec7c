/*
 * Renders the payment recipient picker preset to the SEPA templates tab, handing it the navigation
 * controller this object holds; it is called as a composable with a transition scope and a
 * back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

internal class UdsActivityScreenLambda22(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val controller = this.navController
        // The tab is fixed here, so this destination always opens the picker on SEPA templates.
        val tab = PaymentRecipientPickerTab.TEMPLATES_SEPA
        // The last two parameters keep their defaults.
        PaymentRecipientPickerScreen(
            controller,
            tab,
            false,
            false,
            false,
            true,
            true,
        )
    }
}
