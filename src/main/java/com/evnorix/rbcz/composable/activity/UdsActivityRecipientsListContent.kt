/*
 * Wraps the recipients list screen as a navigation destination whose `invoke` renders it with only
 * the instance's nav controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.recipients.RecipientsListScreen

/** Navigation destination content showing the recipients list screen. */
internal class UdsActivityRecipientsListContent(
    private val navController: RbNavHostController,
) {
    /**
     * Same signature as the phone number deletion content, but no dark-mode flag reaches this
     * screen.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        RecipientsListScreen(navController)
}
