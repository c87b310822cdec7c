/*
 * Renders the blocked-login screen by giving the shared blocked content a fixed login-failed title
 * and the body text held by BlockedViewModel; its button restarts the flow at Splash.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.feature.pin.BlockedScreenContent
import com.evnorix.rbcz.composable.feature.pin.BlockedViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * viewModel defaults to a Hilt-provided instance, so callers pass one only to override it.
 */
@Composable
fun LoginActivationBlockedScreen(
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    viewModel: BlockedViewModel = hiltViewModel()
) {
    // The button pops the back stack up to and including LoginCertification before showing Splash,
    // so Back cannot return to that screen.
    BlockedScreenContent(
        blockedMessageHeader = stringResource(R.string.login_failed_title),
        blockedMessageBody = viewModel.textRes,
        activityViewModel = activityViewModel,
        isDarkMode = isDarkMode,
        onButtonClick = {
            navController.navigateTo(
                NavigationScreen.Splash.instance,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(NavigationScreen.LoginCertification.instance.route, inclusive = true)
                    .build()
            )
        }
    )
}
