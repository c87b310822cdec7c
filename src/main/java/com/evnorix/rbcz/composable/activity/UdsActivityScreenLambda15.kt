/*
 * Renders the payment recipient picker as the body of a four-argument navigation destination,
 * passing it the held navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda15(
    private val navController: RbNavHostController,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int) {
        // All four invoke arguments are ignored. Only the controller reaches the picker, and
        // enabled is always false here.
        PaymentRecipientPickerScreen(
            navController = navController,
            enabled = false
        )
    }
}
