/*
 * Shows the OTP screen as a navigation destination, handing it only the navigation controller
 * given at construction; unlike the mobility content, it holds no dark-mode state and passes no
 * theme flag to its screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.otp.OtpScreen

/**
 * Navigation destination content that shows the OTP screen.
 */
internal class UdsActivityOtpContent(
    private val navController: RbNavHostController
) : UdsActivityContent {

    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OtpScreen(navController = navController)
    }
}
