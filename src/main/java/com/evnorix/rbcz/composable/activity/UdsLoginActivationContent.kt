/*
 * Lets an instance stand in for a no-argument composable lambda, rendering the activation key info
 * screen with the held controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbRbKeyInfoScreen

internal class UdsLoginActivationContent(val navController: RbNavHostController) :
    @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ActivationSpbRbKeyInfoScreen(
            navController
        )
    }
}
