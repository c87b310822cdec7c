/*
 * Lets an instance be invoked like a composable lambda for a navigation destination; it hands only
 * its held navigation controller to the merchant tokens screen, without any dark mode flag or back
 * stack arguments.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensScreen

// Navigation destination content showing the card merchant tokens screen.
internal class UdsActivityCardMerchantTokensContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CardMerchantTokensScreen(navController)
    }
}
