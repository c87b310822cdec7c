/*
 * Route content that is itself a composable lambda type: for any back-stack entry it draws the
 * payment recipient picker with the held nav controller, and it leaves the scope and entry unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen

internal class UdsActivityRecipientPickerContent(
    private val navController: RbNavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentRecipientPickerScreen(
            navController
        )
    }
}
