/*
 * Wraps login-flow navigation-entry content in callable objects: each class holds its dependencies
 * as constructor fields and exposes a composable invoke operator. The first draws the online
 * activation intro with the dark-mode value read from the state; the second draws the login body
 * under a supplied ViewModelStoreOwner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.activation.online.activationOnlineIntroScreen
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

internal class UdsLoginNavEntryContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        activationOnlineIntroScreen(
            navController = navController,
            isDarkMode = isDarkModeState.isDarkMode()
        )
    }
}

internal class UdsLoginNavEntryBodyContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Installing the owner here lets view models looked up inside the body come from
        // viewModelStoreOwner rather than from the owner the surrounding composition provides.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
        ) {
            UdsLoginNavEntryBody(navController)
        }
    }
}
