/*
 * Wraps the profile menu screen as a callable entry whose invoke takes an animation scope and
 * back-stack entry. It hands the screen only the navigation controller, with no dark-mode state,
 * unlike the document summary entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.profile.ProfileMenuScreen

internal class UdsActivityScreenEntry103 (
    private val navController: RbNavHostController,
    ) {
        @Composable
        operator fun invoke(
            animatedVisibilityScope: AnimatedContentScope, stackEntry: NavBackStackEntry
        ) {
            ProfileMenuScreen(navController)
        }
    }
