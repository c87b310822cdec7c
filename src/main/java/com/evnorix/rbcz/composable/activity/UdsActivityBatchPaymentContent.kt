/*
 * Implements the composable (AnimatedContentScope, NavBackStackEntry) function type, so an
 * instance can stand in for a navigation destination's content lambda and draw the batch payment
 * list.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentListScreen

/**
 * UDS activity content for batch payment flow.
 */
internal class UdsActivityBatchPaymentContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading value during composition makes dark-mode changes recompose the screen.
        val isDarkMode = isDarkModeDelegate.value
        BatchPaymentListScreen(navController, isDarkMode)
    }
}
