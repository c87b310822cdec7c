/*
 * Renders the mandate payment settings screen as animated content and hands it the navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentSettingsScreen

/**
 * As an AnimatedContentScope extension, it can only be called from within animated content.
 */
@Composable
internal fun AnimatedContentScope.UdsActivityScreenTransition(navController: RbNavHostController, navBackStackEntry: NavBackStackEntry) {
  MandatePaymentSettingsScreen(navController)
}
