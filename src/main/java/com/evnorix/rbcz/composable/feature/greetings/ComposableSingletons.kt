package com.evnorix.rbcz.composable.feature.greetings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * The lambdas live in companion vals, so each is built once and reused by every caller instead of
 * being recreated on each composition.
 */
object ComposableSingletons {
    class FirstLoginGreetingsContentKt {
        companion object {
            /**
             * Created eagerly once, when the companion is first loaded, and shared by all users.
             */
            val instance: FirstLoginGreetingsContentKt = FirstLoginGreetingsContentKt()

            // Content shown inside the box; the scroll state is not used
            val contentLambda: @Composable BoxScope.(ScrollState) -> Unit = { _ ->
                background()
            }

            // Leads from the first login greetings to the dashboard, keeping the default first argument
            val navigationLambda: @Composable () -> Unit = {
                val navController = rememberNavController()
                val navigationScreen = NavigationScreen.FirstLoginGreetings
                val navigationScreen2 = NavigationScreen.Dashboard
                bottomSheetContent(
                    navController = navController,
                    currentScreen = navigationScreen,
                    nextScreen = navigationScreen2
                )
            }
        }
    }
}
