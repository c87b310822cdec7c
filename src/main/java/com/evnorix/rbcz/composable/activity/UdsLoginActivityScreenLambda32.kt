/*
 * Lets a navigation destination render the login-operation QR scanner by holding the nav
 * controller given at construction and handing it to the scanner call whenever the destination is
 * invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbkey.showLoginOperationQrScanner

/**
 * Lambda destination for `showLoginOperationQrScanner(navController)`.
 */
internal class UdsLoginActivityScreenLambda32(private val navController: RbNavHostController) {
    /**
     * Invokes `showLoginOperationQrScanner(navController)`.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Every invocation passes the same controller captured at construction.
        showLoginOperationQrScanner(navController)
    }
}
