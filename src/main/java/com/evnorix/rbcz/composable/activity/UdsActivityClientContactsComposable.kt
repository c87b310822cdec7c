/*
 * Wraps the client contacts menu as a navigation destination that is called like a function, built
 * around one controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.clientcontacts.ClientContactsMenuScreen

class UdsActivityClientContactsComposable constructor(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {

        ClientContactsMenuScreen(navController = navController)
    }
}
