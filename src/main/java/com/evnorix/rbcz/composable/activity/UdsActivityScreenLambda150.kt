/*
 * Renders the batch payment detail screen as the body of a four-argument navigation destination,
 * passing it the stored navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentDetailScreen
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda150(
    private val navController: RbNavHostController,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int) {
        // None of the four invoke arguments is read, so this call passes no back-stack entry data.
        // The controller is the screen's only input.
        BatchPaymentDetailScreen(navController)
    }
}
