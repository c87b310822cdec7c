package com.evnorix.rbcz.composable.feature.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.certification.SignOperation
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.PinTopBarHeaderScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun PushNotificationActivateCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PushNotificationActivateViewModel = hiltViewModel()
) {
    val pinFlow by viewModel
        .getPin()
        .observeAsState(initial = "")

    val actionButtonEnabled by viewModel
        .getActionButtonEnabled()
        .observeAsState(initial = false)

    val isMatch by viewModel
        .getIsMatch()
        .observeAsState(initial = false)

    val pinErrorMessage: String? by viewModel
        .getPinErrorMessage()
        .observeAsState()

    // A null value, including before the first emission, marks the certification as missing and
    // treats confirmation as not required.
    val certificationValue: SignOperation? by viewModel
        .getCertificationValue()
        .observeAsState()

    // Passed on as the remaining attempts count; null until the view model emits one.
    val pinConfig: Int? by viewModel
        .getPinConfig()
        .observeAsState()

    // Starts as false so the PIN entry shows until the view model reports success.
    val activateSuccess: Boolean by viewModel
        .getActivateSuccess()
        .observeAsState(false)

    // Once activation succeeds, the success screen replaces the PIN entry for the rest of this
    // composition.
    if (activateSuccess) {
        ShowSuccessScreen(
            navController = navController,
            isDarkMode = isDarkMode,
        )
    } else {
        // The screen must be hosted inside the activity `findUdsActivity` finds, because
        // confirming the PIN passes that activity to the view model; otherwise this line throws.
        val activity = LocalContext.current.findUdsActivity()!!

        PinTopBarHeaderScreen(
            title = stringResource(R.string.alerts_list_title),
            description = stringResource(R.string.push_settings_activate_label_enter_spin),
            actionLabel = stringResource(R.string.certification_button_confirm),
            pinFlow = pinFlow!!,
            onPinChange = { viewModel.setPin(it) },
            isPinHidden = true,
            controller = navController,
            onClose = { viewModel.close() },
            onConfirm = { viewModel.confirm(activity) },
            actionLabelByRequireCompletion = certificationValue?.isRequireConfirmation ?: false,
            attemptsLeft = pinConfig,
            isActionButtonEnabled = actionButtonEnabled!!,
            isCertificationMissing = certificationValue == null,
            showBiometry = false,
            patternMatches = isMatch!!,
            serverErrorMessage = pinErrorMessage,
            onRecoverLockout = { viewModel.recoverLockout() },
        )
    }
}

/**
 * Closing returns to the inform-me settings screen.
 */
@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) = SuccessScreenWithNavigation(
    title = stringResource(R.string.alerts_list_title),
    message = stringResource(R.string.push_settings_activate_label_success),
    closeButtonLabel = stringResource(R.string.certification_button_close),
    closeDefaultNavigation = NavigationScreen.SettingsInformMe,
    navHostController = navController,
    isDarkMode = isDarkMode,
)
