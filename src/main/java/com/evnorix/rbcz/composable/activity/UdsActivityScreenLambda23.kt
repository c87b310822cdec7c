/*
 * Callable composable destination body that opens PaymentRecipientPickerScreen with the OWN tab
 * preselected, passing along the navController supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

internal class UdsActivityScreenLambda23(val navController: RbNavHostController) {
    /**
     * The scope and backStackEntry arguments are ignored, so every visit to this destination
     * starts on the same tab regardless of route arguments.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // All further parameters keep their default values.
        PaymentRecipientPickerScreen(
            navController = navController,
            startingTab = PaymentRecipientPickerTab.OWN
        )
    }
}
