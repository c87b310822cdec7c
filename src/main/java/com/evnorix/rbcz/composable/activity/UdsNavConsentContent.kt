/*
 * Shows the consent screen as a navigation destination and passes it only the navigation
 * controller, with no dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.pnm.ConsentScreen

@Composable
internal fun UdsNavConsentContent(
    navController: RbNavHostController,
    scope: AnimatedContentScope,
    currentBackStackEntry: NavBackStackEntry
) {
    ConsentScreen(navController = navController)
}
