package com.evnorix.rbcz.composable.feature.pin

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * Access blocked (too many wrong PINs): the header the flow that got blocked names, the reason
 * [BlockedViewModel] picks, and one button on to re-activation.
 */
@Composable
fun BlockedScreenContent(
    blockedMessageHeader: String,
    @StringRes blockedMessageBody: Int,
    activityViewModel: BaseActivityViewModelDelegate?,
    isDarkMode: Boolean,
    onButtonClick: () -> Unit,
) {
    ErrorScreenWithFooterButtons(
        isDarkMode,
        header = blockedMessageHeader,
        title = stringResource(blockedMessageBody),
        primaryButtonText = stringResource(R.string.access_blocked_button),
        onPrimaryButtonClick = onButtonClick,
    )
}

/**
 * The Blocked route of both graphs; its title argument is the header of the flow that got
 * blocked. Inside the app the session ends (back to login and re-activation); before login the
 * splash starts again.
 */
@Composable
fun BlockedScreen(
    navController: NavHostController,
    serviceEntryPoint: BaseActivityViewModelDelegate,
    isDarkMode: Boolean,
    viewModel: BlockedViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val title = navController.currentBackStackEntry?.arguments?.getString("title")
        ?: stringResource(R.string.login_failed_title)
    BlockedScreenContent(
        blockedMessageHeader = title,
        blockedMessageBody = viewModel.textRes,
        activityViewModel = serviceEntryPoint,
        isDarkMode = isDarkMode,
        onButtonClick = {
            if (context.getFragmentActivity() is UdsActivity) {
                viewModel.returnToActivity(context)
            } else {
                navController.navigate(NavigationScreen.Splash.route) {
                    popUpTo(NavigationScreen.Splash.route) { inclusive = true }
                }
            }
        },
    )
}

/** The Blocked destination of the login graph. */
@Composable
fun Blocked(navController: NavHostController, activityViewModel: BaseActivityViewModelDelegate, isDarkMode: Boolean) {
    BlockedScreen(navController, activityViewModel, isDarkMode)
}
