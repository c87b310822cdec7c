package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen

internal class UdsScreenContent16(
    private val navController: RbNavHostController
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // This destination opens the recipient picker with withOwnAccountsTab set to false, so own
        // accounts are not offered.
        PaymentRecipientPickerScreen(navController = navController, withOwnAccountsTab = false)
    }
}
