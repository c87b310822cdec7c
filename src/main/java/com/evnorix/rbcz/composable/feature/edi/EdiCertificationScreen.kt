/*
 * Drives the EDI activation PIN step from view-model LiveData, which is observed as Compose state.
 * On each composition it checks in a fixed order: a blocked activation (the view model is told and
 * the app navigates to a blocked route), then a failure flag (an error screen), then success (back
 * to EDI device management). Otherwise it shows PIN entry. The PIN screen sends typed input to
 * setPin and triggers activateEdi, and the resulting LiveData updates recompose this screen into
 * another branch.
 */
package com.evnorix.rbcz.composable.feature.edi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun EdiCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: EdiCertificationViewModel = hiltViewModel(),
) {
    // The defaults given to observeAsState apply until the LiveData emits, so with nothing emitted
    // yet every flag is false and the PIN screen is shown.
    val certificationSuccessState = viewModel.getProgressLiveData().observeAsState(false)
    val isPinEnabledState = viewModel.getPinEnabledLiveData().observeAsState(false)
    // No default is given here, so attemptsLeft stays null until the view model publishes a count.
    val remainingAttemptsState = viewModel.getRemainingAttemptsLiveData().observeAsState()
    val isActivationBlockedState = viewModel.getActivationBlockedLiveData().observeAsState(false)
    val isPinRequiredState = viewModel.getPinRetryRequiredLiveData().observeAsState(false)
    val pinValueState = viewModel.getPinValueLiveData().observeAsState("")
    val certificationFailedState = viewModel.getErrorLiveData().observeAsState(false)

    val isActivationBlocked = isActivationBlocked(isActivationBlockedState)
    // Blocked is tested first, so it wins even if the failure or success flags are also true.
    if (isActivationBlocked) {
        viewModel.onActivationBlocked()

        val titleBlocked = stringResource(R.string.edi_activate_title)
        // The title is resolved in composable scope, where stringResource may be called, and is
        // passed into the blocked route.
        controller.navigate(NavigationScreen.Blocked.createRoute(titleBlocked))
    } else {
        val isCertificationFailed = isCertificationFailed(certificationFailedState)
        // Failure is checked before success, so if both are true the error screen is shown.
        if (isCertificationFailed) {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                message = stringResource(R.string.edi_activate_label_certification_NOK),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { controller.popBackStack(NavigationScreen.EdiDeviceManagement.route, false) },
                pageId = PageId.EDI_ACTIVATE_CERTIFICATION_NOK
            )
        } else {
            val isCertificationSuccess = isCertificationSuccess(certificationSuccessState)
            if (isCertificationSuccess) {
                // On success this branch draws nothing itself and only returns to device
                // management.
                controller.popBackStack(NavigationScreen.EdiDeviceManagement.route, false)
            } else {
                PinScreen(
                    navController = controller,
                    title = stringResource(R.string.edi_activate_title),
                    description = stringResource(R.string.edi_activate_label_enter_spin),
                    buttonText = stringResource(R.string.edi_activate_authorization_button_activate),
                    validate = { viewModel.activateEdi() },
                    pin = getPinValue(pinValueState),
                    onPinChanged = { pin -> viewModel.setPin(pin) },
                    attemptsLeft = getRemainingAttempts(remainingAttemptsState),
                    showPinError = isPinRequired(isPinRequiredState),
                    // The flow can be cancelled: the PIN step is left back to the EDI device list.
                    onClose = {
                        viewModel.cancelFlow()
                        controller.popBackStack(NavigationScreen.EdiDeviceManagement.route, false)
                    },
                    enabled = isPinEnabled(isPinEnabledState)
                )
            }
        }
    }

    // This runs after whichever branch was taken, so every composition pass logs this page ID,
    // even when the error screen with its own page ID is shown.
    logPageView(PageId.EDI_ACTIVATE_CERTIFICATION)
}

/**
 * These helpers read State.value while called from the composable, so the read still subscribes it
 * to later changes.
 */
private fun isCertificationSuccess(certificationSuccessLiveData: State<Boolean>): Boolean {
    return certificationSuccessLiveData.value
}

private fun isPinEnabled(isPinEnabledLiveData: State<Boolean>): Boolean {
    return isPinEnabledLiveData.value
}

private fun getRemainingAttempts(remainingAttemptsLiveData: State<Int?>): Int? {
    return remainingAttemptsLiveData.value
}

private fun isActivationBlocked(activationBlockedLiveData: State<Boolean>): Boolean {
    return activationBlockedLiveData.value
}

private fun isPinRequired(isPinRequiredLiveData: State<Boolean>): Boolean {
    return isPinRequiredLiveData.value
}

private fun getPinValue(pinValueLiveData: State<String>): String {
    return pinValueLiveData.value
}

private fun isCertificationFailed(certificationFailedLiveData: State<Boolean>): Boolean {
    return certificationFailedLiveData.value
}
