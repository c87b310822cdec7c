package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

internal class PaymentTemplatesContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Shows the shared recipient picker fixed to the templates tab with templatesOnly = true;
        // both positional flags are passed as false.
        PaymentRecipientPickerScreen(navController = navController, tab = PaymentRecipientPickerTab.TEMPLATES, false, false, templatesOnly = true)
    }
}
