/*
 * Hosts the developer tools as one navigation graph that opens on the developer menu. Each route's
 * content comes from a factory that receives the shared controller and is then called with the
 * composable scope and back stack entry. The shared-preference route is the exception: its factory
 * result is passed in directly as the content. Only the menu gets onBackPress, so leaving the
 * whole screen is reached from there.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * onBackPress is forwarded to the menu destination alone, while every other destination only
 * receives the controller for moving inside this graph.
 */
@Composable
fun DeveloperActivityScreen(
    onBackPress: () -> Unit
) {
    // The controller is remembered across recompositions and shared by every destination, so all
    // screens push and pop the same back stack.
    val navController = rememberNavController()
    // Navigating to a route not registered in this builder fails at runtime, so each new developer
    // screen needs its own composable entry here.
    NavHost(
        navController = navController,
        startDestination = NavigationScreen.DeveloperMenu.instance.route,
        builder = {
            // MENU
            composable(
                route = NavigationScreen.DeveloperMenu.instance.route,
                content = { entry -> DeveloperActivityScreenContent1(navController, onBackPress)(this, entry) },
            )
            // HTTP
            composable(
                route = NavigationScreen.DeveloperHttpLogger.instance.route,
                content = { entry -> DeveloperActivityScreenContent2(navController)(this, entry) },
            )
            composable(
                route = NavigationScreen.DeveloperHttpLoggerDetail.instance.route,
                content = { entry -> DeveloperActivityScreenLambda3(navController).invoke(this, entry) },
            )
            // INFORMATION
            composable(
                route = NavigationScreen.DeveloperDeviceInfo.instance.route,
                content = { entry -> DeveloperActivityScreenLambda4(navController).invoke(this, entry) },
            )
            // LOGS
            composable(
                route = NavigationScreen.DeveloperLogCurrent.instance.route,
                content = { entry -> CurrentLogDestination(navController)(this, entry) },
            )
            composable(
                route = NavigationScreen.DeveloperLogPrevious.instance.route,
                content = { entry -> PreviousLogDestination(navController)(this, entry) },
            )
            composable(
                route = NavigationScreen.DeveloperLogLogcat.instance.route,
                content = { entry -> DeveloperLogcatTab(navController)(this, entry) },
            )
            composable(
                route = NavigationScreen.DeveloperLogCrash.instance.route,
                content = { entry -> DeveloperCrashTab(navController)(this, entry) },
            )
            // PREFERENCES
            composable(
                route = NavigationScreen.DeveloperSharedPreference.instance.route,
                content = DeveloperActivityNavContent(navController),
            )
        }
    )
}
