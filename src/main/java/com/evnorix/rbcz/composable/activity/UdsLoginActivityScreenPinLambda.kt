/*
 * Adapts ActivationSpbPinScreen into a parameterless composable callable, binding the navigation
 * controller supplied at construction so callers pass nothing further.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinScreen

internal class UdsLoginActivityScreenPinLambda(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke() {
        ActivationSpbPinScreen(
            navController = navController,
        )
    }
}
