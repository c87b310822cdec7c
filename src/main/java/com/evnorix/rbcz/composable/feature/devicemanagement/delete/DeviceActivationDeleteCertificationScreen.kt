package com.evnorix.rbcz.composable.feature.devicemanagement.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/** Removing the activated token of the detail screen, confirmed with the PIN; both results return to the device list. */
@Composable
fun DeviceActivationDeleteCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: DeviceActivationDeleteViewModel = hiltViewModel(),
) {
    val title = stringResource(R.string.activations_detail_delete_header)
    val backToDeviceManagement = {
        navController.popBackStackTo(NavigationScreen.DeviceManagement)
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.activations_new_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(R.string.activations_detail_delete_result_OK),
                isDarkMode = isDarkModeState.value,
                successPageId = PageId.APP_ACTIVATION,
                onMainButtonClicked = backToDeviceManagement,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.activations_detail_delete_result_NOK),
                isDarkMode = isDarkModeState.value,
                infoText = viewModel.errorInfoText.value,
                errorPageId = PageId.APP_ACTIVATION,
                onMainButtonClicked = backToDeviceManagement,
            )
        },
    )
}
