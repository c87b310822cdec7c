package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Destination content that shows the shared preferences screen.
internal fun DeveloperActivityNavContent(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DeveloperSharedPrefScreen(navController)
}
