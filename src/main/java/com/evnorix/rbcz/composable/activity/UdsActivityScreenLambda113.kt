/*
 * Wraps a navigation controller so that invoking this object as a composable shows the QR receipt
 * screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.qrreceipt.QrReceiptScreen

internal class UdsActivityScreenLambda113(
    val navController: RbNavHostController,
)

/**
 * Calling the object with an animation scope and back-stack entry renders the screen using only
 * the captured controller.
 */
@Composable
internal operator fun UdsActivityScreenLambda113.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    QrReceiptScreen(navController)
}
