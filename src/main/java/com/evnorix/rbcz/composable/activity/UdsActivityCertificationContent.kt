package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentCancelCertificationScreen

/**
 * An instance can stand as a navigation destination's content lambda; the AnimatedContentScope
 * receiver arrives as invoke's first argument.
 */
internal class UdsActivityCertificationContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentCancelCertificationScreen(
            navController,
            isDarkMode(isDarkModeDelegate)
        )
    }
}
