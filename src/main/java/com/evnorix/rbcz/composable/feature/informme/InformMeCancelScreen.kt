package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * PIN confirmation of cancelling the alert that the detail screen stored in [InformMeScreenData];
 * the view model sends the alert update and certifies it.
 */
@Composable
fun InformMeCancelScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: InformMeCancelViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        InformMeScreenData.instance.alert?.let { viewModel.setAlert(it) }
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.alerts_list_title),
        description = stringResource(R.string.alerts_cancel_certification_text_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            SuccessScreenWithNavigation(
                isDarkMode = isDarkModeState.value,
                title = stringResource(R.string.alerts_list_title),
                message = stringResource(R.string.alerts_cancel_certification_result_OK),
                buttonText = stringResource(R.string.certification_button_close),
                navController = navController,
                navigationScreen = NavigationScreen.SettingsInformMe,
            )
        },
        errorContent = {
            ErrorScreen(
                isDarkMode = isDarkModeState.value,
                title = stringResource(R.string.alerts_list_title),
                message = stringResource(R.string.alerts_cancel_certification_result_NOK),
                buttonText = stringResource(R.string.certification_button_close),
                navController = navController,
                navigationScreen = NavigationScreen.Settings,
            )
        },
    )
}
