package com.evnorix.rbcz.composable.feature.callclientcenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Confirms a call to the client centre with the PIN: a confirmed PIN asks the bank to expect the
 * call from the client's number (shown on the success screen); when that is not possible the
 * client is told to call the alternative number instead.
 */
@Composable
fun ClientCenterCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: ClientCenterCertificationViewModel = hiltViewModel(),
) {
    val state = viewModel.getScreenState().observeAsState(ClientCenterCertificationState.CertificationScreen)
    val pin = viewModel.pin.observeAsState("")
    val loading = viewModel.loading.observeAsState(false)
    val failedAttempts = viewModel.failedAttempts.observeAsState()
    val errorVisible = viewModel.errorVisible.observeAsState(false)
    val errorMessage = viewModel.errorMessage.observeAsState()
    when (val current = state.value) {
        is ClientCenterCertificationState.SuccessScreen -> DoneScreen(
            type = DoneScreenType.Success,
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.auth_call_title),
            text = current.text,
            navController = navController,
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = { navController.popBackStack(NavigationScreen.ClientCenterIntro.route, inclusive = true) },
        )
        ClientCenterCertificationState.RbScreen -> ClientCenterRbKeyScreen(navController, isDarkModeState.value)
        else -> PinScreen(
            title = stringResource(R.string.auth_call_title),
            buttonText = stringResource(R.string.certification_button_confirm),
            pin = pin.value.orEmpty(),
            onPinChanged = { viewModel.updatePin(it) },
            validate = { viewModel.submitPin() },
            attemptsLeft = failedAttempts.value,
            loading = loading.value == true,
            showErrorAlert = errorVisible.value == true,
            errorAlertMessage = errorMessage.value,
            onErrorAlertDisappears = { viewModel.clearErrors() },
            navController = navController,
        )
    }
}
