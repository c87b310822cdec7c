/*
 * Builds an RbNavHostController with composable and dialog navigators registered, and keeps it
 * across recomposition and saved-state recreation through a Bundle saver.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

fun createNavHostController(context: Context) = buildNavHostController(context)
/**
 * Both built-in navigators are registered here, so fresh and restored controllers can show
 * composable and dialog destinations.
 */
private fun buildNavHostController(context: Context) = RbNavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/**
 * Restore builds a new controller through the same factory before applying the saved bundle, so
 * restored controllers get the built-in navigators too.
 */
private fun createNavControllerSaver(context: Context) = Saver<RbNavHostController, Bundle>(
    save = { it.saveState() },
    restore = { createNavHostController(context).apply { restoreState(it) } },
)

@Composable
fun rememberNavHostController(
    vararg navigators: Navigator<out NavDestination>,
): RbNavHostController {
    val context = LocalContext.current
    // The navigators act as remember keys: passing a different set discards the stored controller
    // and builds a new one.
    val navController = rememberSaveable(*navigators, saver = createNavControllerSaver(context)) {
        createNavHostController(context)
    }

    // Runs on every recomposition; adding a navigator whose name is already registered replaces
    // the earlier one.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(navigator)
    }
    return navController
}
