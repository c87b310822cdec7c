/*
 * Implements the composable function type a navigation destination takes as content, so an
 * instance can be passed wherever an (AnimatedContentScope, NavBackStackEntry) block is expected.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.common.components.webview.WebViewPdfScreen

// Navigation destination content that shows the PDF web view screen.
internal class UdsLoginActivityScreenContent59(private val navController: RbNavHostController) :
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry,
    ) -> Unit {
    @Composable
    override fun invoke(backScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Neither parameter is read; the screen gets only the navController captured at
        // construction.
        WebViewPdfScreen(navController = navController)
    }
}
