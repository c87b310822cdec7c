package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.lounge.AirportLoungeScreen

/** Navigation destination content that shows the airport lounge screen. */
internal fun airportLoungeDestination(
    navController: RbNavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AirportLoungeScreen(navController)
    }
