/*
 * Wraps EdiActivationScreen as a callable composable: each invoke, given a transition scope and
 * back-stack entry, renders that screen with the RbNavHostController stored at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.edi.EdiActivationScreen

class EdiActivationContent(
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        EdiActivationScreen(
            navController = navController
        )
    }
}
