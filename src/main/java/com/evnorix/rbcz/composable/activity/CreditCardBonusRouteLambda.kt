/*
 * Wraps the credit card bonus screen as a four-argument function that a navigation destination can
 * invoke, and passes along the controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.bonuses.CreditCardBonusScreen
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the credit card bonus screen.
internal class CreditCardBonusRouteLambda(private val navController: RbNavHostController) :
    Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        i: Int
    ) {
        // Only the stored controller reaches the screen; the scope and back stack entry go unread,
        // so no route arguments are forwarded.
        CreditCardBonusScreen(navController)
    }
}
