package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Step 7: the status of the token in [DeviceActivationScreenData] is confirmed with the PIN. When
 * the server answers that the activation is not finished on the other phone, the QR code step is
 * shown again (with its alert).
 */
@Composable
fun DeviceActivationCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: DeviceActivationCertificationViewModel = hiltViewModel(),
) {
    val blocked by viewModel.blockedState.observeAsState(false)
    val title = stringResource(R.string.activations_new_title)
    val backToDeviceManagement = {
        navController.popBackStackTo(NavigationScreen.DeviceManagement)
        Unit
    }
    LaunchedEffect(blocked) {
        if (blocked) {
            viewModel.blockedState.value = false
            navController.popBackStackTo(NavigationScreen.DeviceActivationQrCode)
        }
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.activations_new_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            LaunchedEffect(Unit) { DeviceActivationScreenData.activationStarted = false }
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(R.string.activations_new_certification_result_OK),
                isDarkMode = isDarkModeState.value,
                successPageId = PageId.APP_ACTIVATION,
                onMainButtonClicked = backToDeviceManagement,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.activations_new_certification_result_NOK),
                isDarkMode = isDarkModeState.value,
                infoText = viewModel.errorInfoText.value,
                errorPageId = PageId.APP_ACTIVATION,
                onMainButtonClicked = backToDeviceManagement,
            )
        },
    )
}
