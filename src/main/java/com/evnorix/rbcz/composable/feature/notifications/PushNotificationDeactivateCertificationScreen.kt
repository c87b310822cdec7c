package com.evnorix.rbcz.composable.feature.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.PinTopBarHeaderScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun PushNotificationDeactivateCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PushNotificationDeactivateViewModel = hiltViewModel()
) {
    // These initial values keep pin, isBusy and pinDialogVisible non-null until the LiveData first
    // emits, which the `!!` uses below rely on.
    val pin by viewModel.pin.observeAsState("")
    val isBusy by viewModel.loading.observeAsState(false)
    val pinDialogVisible by viewModel.pinDialogVisible.observeAsState(false)
    val message by viewModel.message.observeAsState()
    // This has no initial value, so it is null until the LiveData emits. A null here disables
    // biometry and shows the wrong-sign-operation state.
    val signOperation by viewModel.signOperation.observeAsState()
    val remainingPinAttempts by viewModel.remainingAttempts.observeAsState()
    val certificationFinished by viewModel.certificationFinished.observeAsState(false)

    // Once certification finishes, the PIN screen is replaced by a success screen that leads to
    // SettingsInformMe.
    if (certificationFinished) {
        showSuccessScreen(navController, isDarkMode)
    } else {
        // Throws if this composable is not hosted in a UDS activity. The activity is looked up
        // here, outside the lambda, so biometry later reuses it.
        val activity = LocalContext.current.findUdsActivity()!!
        PinTopBarHeaderScreen(
            title = stringResource(id = R.string.alerts_list_title),
            enterPinLabel = stringResource(id = R.string.push_settings_deactivate_label_enter_spin),
            confirmText = stringResource(id = R.string.certification_button_confirm),
            pin = pin!!,
            onPinEntered = { viewModel.setPin(it) },
            showKeyboard = true,
            navController = navController,
            onSubmitPin = { viewModel.submitPin() },
            onRequestBiometry = {
                viewModel.authenticateWithBiometry(activity)
            },
            isBiometryAvailable = signOperation?.isRequireConfirmation ?: false,
            remainingPinAttempts = remainingPinAttempts,
            isBusy = isBusy!!,
            showPinRequestDialog = pinDialogVisible!!,
            showReauthorizedMessage = false,
            notificationMessage = message,
            closeNotificationDialog = { viewModel.hidePinDialog() },
            showSignOperationWrong = signOperation == null
        )
    }
}

@Composable
private fun showSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {
    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.alerts_list_title),
        message = stringResource(id = R.string.push_settings_deactivate_label_success),
        navController = navController,
        closeButtonText = stringResource(id = R.string.certification_button_close),
        destinationAfterSuccess = NavigationScreen.SettingsInformMe
    )
}
