/*
 * Supplies one navigation destination's content: each invocation composes the card transaction
 * detail screen with the held controller, and ignores the animation scope and back-stack entry
 * passed in.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.transaction.CardTransactionDetailScreen
import kotlin.jvm.functions.Function4

internal class UdsActivityScreenLambda175(private val navController: RbNavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * The incoming changed flags are not forwarded; 0 is passed in their place.
     */
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStack: NavBackStackEntry, innerComposer: Composer?, changed: Int) {
        // Second argument left to its default (default mask 2)
        CardTransactionDetailScreen(navController, null, innerComposer, 0, 2)
    }
}
