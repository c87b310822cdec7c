/*
 * Navigation options that pop the back stack up to and including the splash route.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.navigation.NavOptionsBuilder

import com.evnorix.rbcz.composable.utils.NavigationScreen

internal val NavigateToNextScreenOptions: (NavOptionsBuilder.() -> Unit) =
    {
        popUpTo(route = NavigationScreen.Splash.instance.route, NavigateToNextScreenPopUpTo)
    }
