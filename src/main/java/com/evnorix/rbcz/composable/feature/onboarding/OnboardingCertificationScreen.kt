package com.evnorix.rbcz.composable.feature.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Shows exactly one of three screens, chosen from the view model's observed state and re-evaluated
 * on each recomposition.
 */
@Composable
fun OnboardingCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    model: OnboardingActivationViewModel = hiltViewModel()
) {
    // The initial values keep these states non-null before the LiveData first emits, which the
    // `!!` reads below depend on.
    val title = model.infoText().observeAsState("")
    val isSpinConfirmEnabled = model.spinConfirmEnabled().observeAsState(false)
    val isSpinConfirmLoading = model.spinConfirmLoading().observeAsState(false)
    val isSpinConfirmDone = model.spinConfirmDone().observeAsState(false)

    // With no initial value, this stays null until the LiveData emits, and is passed on as is.
    val spinConfirmResponse = model.spinConfirmResponse().observeAsState()
    val spinConfirmError = model.spinConfirmError().observeAsState(false)
    val isPin = model.biometryAvailable().observeAsState(false)

    // The branches are checked in order, so done or loading outranks `spinConfirmError`. The PIN
    // screen appears only while all three are false.
    if (isSpinConfirmDone.value || isSpinConfirmLoading.value) {
        // Response - error
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.onb_error_final_heading),
            description = stringResource(R.string.onb_error_final_text),
            finalButtonText = stringResource(R.string.onb_error_final_button_close),
            onClickFinalButton = {
                model.clearOnboardingData()
                model.removePowerAuthActivation()
                navController.navigate(NavigationScreen.Splash.route)
            }
        )
    } else if (spinConfirmError.value) {
        // Success
        SuccessScreen(
            isDarkMode = isDarkMode,
            title = stringResource(id = R.string.onb_mt_activation_title),
            contentLabel = stringResource(R.string.onb_mt_activation_success_label),
            buttonText = stringResource(R.string.onb_mt_activation_success_button_continue),
            onClickButton = {
                navController.navigate(
                    NavigationScreen.Onboarding.route,
                    NavOptions.Builder()
                        .setPopUpTo(NavigationScreen.OnboardingCertification.route, true)
                        .build()
                )
            }
        )
    } else {
        // Each `!!` here throws if its LiveData later emits null, since the initial value no
        // longer applies then.
        PinScreen(
            title = stringResource(R.string.onb_mt_activation_title),
            description = stringResource(R.string.MT_activation_screen5_text),
            buttonText = stringResource(R.string.activation_button_spin_confirm),
            infoText = title.value!!,
            onPinCreated = { pin -> model.confirmPin(pin) },
            navController = navController,
            onITHelpDeskClick = { model.openITHelpDesk() },
            isBiometryAvailable = isPin.value!!,
            isContinueButtonEnabled = isSpinConfirmEnabled.value!!,
            isButtonLoading = isSpinConfirmEnabled.value!!,
            errorMessage = spinConfirmResponse.value,
            onClearErrorMessage = {
                model.clearErrorMessage()
            }
        )
    }
}
