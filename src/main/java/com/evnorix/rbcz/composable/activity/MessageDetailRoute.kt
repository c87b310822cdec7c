/*
 * Turns the message detail screen into a navigation destination that, when invoked, renders it
 * with the controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.messages.MessageDetailScreen

/**
 * Message detail route.
 */
class MessageDetailRoute(private val navController: RbNavHostController) {

    /**
     * Can be invoked only where an AnimatedContentScope is in context.
     */
    context(_: AnimatedContentScope)
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        MessageDetailScreen(navController)
    }
}
