/*
 * Shows the S-PIN confirmation step of reactivation and picks what to display from the view
 * model's LiveData. Each LiveData is observed as Compose state, so a change to any of them
 * recomposes the screen and runs the branch choice again. A true codeValid navigates to the
 * identity success route, and a true codeInvalid shows an error screen. Otherwise the PIN entry
 * passes input to setConfirmPin and confirmation to confirmPins.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun ReactivationCertificationScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    model: ReactivationCertificationViewModel = hiltViewModel(),
) {
    // Starts as an empty string until the LiveData first emits.
    val spinCode = model.confirmPin.observeAsState("")

    val isSpinDoesNotMatch = model.pinMismatch.observeAsState(false)
    val hideLoading = model.codeValid.observeAsState(false)
    val showLoading = model.codeInvalid.observeAsState(false)
    val confirmButtonEnabled = model.inProgress.observeAsState(false)
    val errorMessage = model.statusMessage.observeAsState("")

    // Success moves on to the identity step, failure shows the error screen, otherwise the S-PIN entry stays.
    when {
        // This branch is checked before the error branch, so if codeValid and codeInvalid are both
        // true, navigation wins.
        hideLoading.readSuccessState() -> {
            // Reset before navigating, because while it stays true every later recomposition would
            // take this branch and call navigate again.
            model.codeValid.value = false
            navHostController.navigate(NavigationScreen.ReactivationIdentitySuccess.route)
        }

        showLoading.readErrorState() -> {
            ShowErrorScreen(
                navHostController,
                isDarkMode,
                errorMessage.readMessageState(),
            )
        }

        else -> {
            PinScreen(
                topTitle = stringResource(R.string.spb_reactivation_title),
                title = stringResource(R.string.MT_activation_screen5_text),
                buttonText = stringResource(R.string.activation_button_spin_confirm),
                pin = spinCode.readStringState(),
                onPinChanged = remember(model) { model::setConfirmPin },
                showPinError = isSpinDoesNotMatch.readBooleanState(),
                showErrorAlert = isSpinDoesNotMatch.readBooleanState(),
                errorAlertMessage = stringResource(R.string.MT_activation_warning_spin_no_match),
                navController = navHostController,
                onClose = { navHostController.popBackStack() },
                validate = remember(model) { model::confirmPins },
                enabled = !confirmButtonEnabled.readEnabledState(),
            )
        }
    }
}

/**
 * Reading value during composition makes the calling composable recompose when this state changes.
 */
private fun State<Boolean>.readBooleanState(): Boolean = value

@Composable
fun ShowErrorScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    errorMessage: String,
) {
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.spb_reactivation_title),
        buttonText = stringResource(R.string.activation_online_result_nok_button),
        header = stringResource(R.string.activation_online_result_nok),
        message = errorMessage.ifEmpty {
            stringResource(R.string.activation_online_result_nok_text)
        },
        navigationScreen = NavigationScreen.ActivationWelcome,
        navController = navHostController,
    )
}

private fun State<Boolean>.readEnabledState(): Boolean = value

private fun State<Boolean>.readErrorState(): Boolean = value

private fun State<String>.readMessageState(): String = value

private fun State<Boolean>.readSuccessState(): Boolean = value

/**
 * Turns a null emission into an empty string for the PIN field.
 */
private fun State<String?>.readStringState(): String = value.orEmpty()
