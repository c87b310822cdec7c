/*
 * Wraps the payment recipient picker as a four-argument function that a navigation destination can
 * invoke, and passes along the controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the payment recipient picker.
internal class PaymentRecipientPickerRouteLambda(private val navController: RbNavHostController) :
    Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        i: Int
    ) {
        // The controller is passed by the named navController parameter; the scope and back stack
        // entry go unread, so the picker gets no route arguments.
        PaymentRecipientPickerScreen(navController = navController)
    }
}
