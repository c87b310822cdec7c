package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel

/*
 * The login destinations of the login graph as UdsLoginActivityScreen names them.
 */

/** PIN or biometric login; on success the app opens UdsActivity. */
@Composable
fun LoginCertification(navController: NavHostController, isDarkMode: Boolean) {
    LoginCertificationScreen(navController, isDarkMode)
}

/** Access blocked before login, on to re-activation through the splash. */
@Composable
fun LoginActivationBlocked(
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
) {
    LoginActivationBlockedScreen(navController, activityViewModel, isDarkMode)
}
