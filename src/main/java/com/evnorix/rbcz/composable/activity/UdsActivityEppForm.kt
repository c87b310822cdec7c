package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.epp.EppFormScreen

/**
 * Destination content that shows the EPP form screen.
 */
internal fun udsActivityEppForm(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    EppFormScreen(
        navController,
    )
}
