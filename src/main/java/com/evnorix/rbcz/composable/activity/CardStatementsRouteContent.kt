/*
 * Supplies navigation destination content that shows the card statements screen with the app's
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardStatementsScreen

/**
 * The back stack entry is ignored, so no route arguments reach the screen.
 */
private fun cardStatementsRouteContent(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    CardStatementsScreen(navController = navController)
}
