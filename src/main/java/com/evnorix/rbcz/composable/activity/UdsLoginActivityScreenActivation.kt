/*
 * Renders ActivationIbQrScreen as the activation step, handing it the caller's navigation
 * controller unchanged.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbQrScreen

@Composable
internal fun UdsLoginActivityScreenActivation(
    navController: RbNavHostController
) {
    ActivationIbQrScreen(navController)
}
