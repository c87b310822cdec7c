package com.evnorix.rbcz.composable.utils

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/*
 * Navigation between the routes of NavigationScreen, in the forms the screens call them: as
 * extensions of the controller or with the controller as first argument.
 */

fun NavController.navigateTo(screen: NavigationScreen, navOptions: NavOptions? = null) =
    navigate(screen.route.substringBefore('?'), navOptions)

fun NavController.navigateTo(screen: NavigationScreen, builder: NavOptionsBuilder.() -> Unit) =
    navigate(screen.route.substringBefore('?'), builder)

fun NavController.navigateTo(route: String, navOptions: NavOptions? = null) = navigate(route, navOptions)

fun navigateTo(navController: NavController, screen: NavigationScreen) = navController.navigateTo(screen)

fun navigateTo(navController: NavController, route: String) = navController.navigateTo(route)

fun navigate(navController: NavController, screen: NavigationScreen) = navController.navigateTo(screen)

fun NavController.navigateToScreen(screen: NavigationScreen) = navigateTo(screen)

@JvmName("navigateToScreenWith")
fun navigateToScreen(controller: NavController, screen: NavigationScreen) = controller.navigateTo(screen)

/**
 * Opens the route and drops an earlier copy of it, with everything above that copy, from the back
 * stack; a route not on the stack is simply opened.
 */
fun NavController.navigateAndClearTo(route: String) = navigate(route) {
    popUpTo(route) { inclusive = true }
}

fun NavController.navigateAndClearTo(screen: NavigationScreen) = navigateAndClearTo(screen.route)

@JvmName("navigateAndClearToWith")
fun navigateAndClearTo(navController: NavController, route: String) = navController.navigateAndClearTo(route)

fun NavController.navigateAndClearScreen(screen: NavigationScreen) = navigateAndClearTo(screen.route)

@JvmName("navigateAndClearScreenWith")
fun navigateAndClearScreen(navController: NavController, screen: NavigationScreen) =
    navController.navigateAndClearTo(screen.route)

/** Opens the screen as the only entry of the back stack. */
fun NavController.navigateClearingBackStack(screen: NavigationScreen) = navigate(screen.route) {
    popUpTo(graph.id) { inclusive = true }
}

/**
 * Pops back to the route; when the route is not on the back stack nothing changes and false is
 * returned.
 */
fun NavController.popBackStackTo(route: String, inclusive: Boolean = false): Boolean =
    popBackStack(route, inclusive)

fun NavController.popBackStackTo(screen: NavigationScreen): Boolean = popBackStackTo(screen.route)

fun popBackStackTo(navController: NavController, route: String): Boolean = navController.popBackStackTo(route)

/** Back to the graph's start destination. */
fun NavController.popToStart(): Boolean = popBackStack(graph.findStartDestination().id, false)

fun NavController.navigateBack(): Boolean = popBackStack()

@JvmName("navigateBackWith")
fun navigateBack(navController: NavController): Boolean = navController.popBackStack()

/**
 * Leaves this screen and opens the previous one anew, so it shows data changed here.
 */
fun NavController.replacePreviousRoute() {
    val previousRoute = previousBackStackEntry?.destination?.route
    if (previousRoute == null) {
        popBackStack()
    } else {
        navigate(previousRoute) {
            popUpTo(previousRoute) { inclusive = true }
        }
    }
}
