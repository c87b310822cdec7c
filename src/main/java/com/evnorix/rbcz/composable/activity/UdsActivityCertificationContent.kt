/*
 * Two route-content classes each hold a nav controller and a dark-mode State. When invoked for a
 * back-stack entry, each draws one certification screen and ignores both the scope and the entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentCancelCertificationScreen
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardCertificationScreen

internal class UdsActivityCertificationContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentCancelCertificationScreen(
            navController,
            isDarkMode(isDarkModeDelegate)
        )
    }
}

/**
 * This class is not a composable function type, so callers must use its invoke operator instead of
 * passing the object where a composable lambda is expected.
 */
internal class ClaimPlasticCardCertificationContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Reading value during composition subscribes this call, so a dark-mode change recomposes
        // the screen.
        ClaimPlasticCardCertificationScreen(
            navController,
            darkModeState.value,
        )
    }
}
