/*
 * Wraps the login-operation QR scanner in a callable that takes a navigation destination's content
 * parameters, forwarding only the held controller and leaving scope and entry unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbkey.showLoginOperationQrScanner

class UdsActivityQrScannerContent(
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        showLoginOperationQrScanner(navController = navController)
    }
}
