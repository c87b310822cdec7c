package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerTab

internal class PaymentTemplatesContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Shows the shared recipient picker on its templates tab only: the recipients and own
        // accounts tabs are turned off.
        PaymentRecipientPickerScreen(navController = navController, startingTab = PaymentRecipientPickerTab.TEMPLATES, withRecipientsTab = false, withOwnAccountsTab = false, withTemplatesTab = true)
    }
}
