/*
 * Turns messagesScreen into a navigation destination that, when invoked, renders it with the
 * controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.messages.messagesScreen

/**
 * Messages route.
 */
class MessagesRoute(private val navController: RbNavHostController) {

    /**
     * Requires an AnimatedContentScope in context when invoked.
     */
    context(_: AnimatedContentScope)
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        messagesScreen(navController)
    }
}
