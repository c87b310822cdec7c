package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // ViewModels requested inside the graph resolve against the supplied owner rather than
        // backStackEntry, so every destination shares that owner's scope.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            udsActivityNavGraph(navController)
        }
    }
}
