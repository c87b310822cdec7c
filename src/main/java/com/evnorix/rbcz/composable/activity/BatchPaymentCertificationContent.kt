/*
 * Wraps the batch payment certification screen as a navigation destination, passing it the
 * controller, view model and dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentCertificationScreen

internal class BatchPaymentCertificationContent(private val navController: RbNavHostController, private val viewModel: UdsActivityViewModel, private val isDarkModeDelegate: State<Boolean>) {
    /**
     * Reading the state's value during composition subscribes to it, so toggling dark mode
     * recomposes the screen with the new flag.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = BatchPaymentCertificationScreen(navController, viewModel, isDarkModeDelegate.value)
}
