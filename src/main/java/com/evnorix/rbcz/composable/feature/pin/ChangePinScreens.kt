package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/*
 * Changing the PIN: current PIN (ChangePinCurrentPinScreen) -> new PIN -> new PIN again,
 * confirmed with the current one -> success.
 */

/**
 * The PIN entry of the current-PIN step: [showFingerprintButton] marks the entered PIN wrong,
 * [addVerticalPadding] shows [errorMessage] until [onErrorDismiss].
 */
@Composable
fun PinTopBarHeaderScreen(
    title: String,
    description: String,
    actionText: String,
    text: String,
    onTextChange: (String) -> Unit,
    controller: NavHostController,
    onAction: () -> Unit,
    attemptsCount: Int?,
    showLoader: Boolean,
    showFingerprintButton: Boolean,
    addVerticalPadding: Boolean,
    errorMessage: String?,
    onErrorDismiss: () -> Unit,
) {
    PinScreen(
        title = description,
        buttonText = actionText,
        pin = text,
        onPinChanged = onTextChange,
        validate = onAction,
        attemptsLeft = attemptsCount,
        showPinError = showFingerprintButton,
        loading = showLoader,
        showErrorAlert = addVerticalPadding,
        errorAlertMessage = errorMessage,
        onErrorAlertDisappears = onErrorDismiss,
        navController = controller,
        topTitle = title,
        pageId = PageId.APP_SETTINGS_CHANGESPIN,
    )
}

/** The new PIN; it must differ from the current one. */
@Composable
fun ChangePinNewPinScreen(
    navController: NavHostController,
    model: ChangePinNewPinViewModel = hiltViewModel(),
) {
    val newPin by model.newPin.observeAsState("")
    val sameAsLast by model.sameAsLastFlag.observeAsState(false)
    val errorMessage by model.errorMessage.observeAsState()
    val accepted by model.pinAcceptedFlag.observeAsState(false)

    LaunchedEffect(accepted) {
        if (accepted) {
            model.clearPinAcceptedFlag()
            navController.navigate(
                NavigationScreen.SpinChangeRepeatNewPin.withArguments(model.storedPin, newPin.orEmpty())
            )
        }
    }

    PinScreen(
        title = stringResource(R.string.spin_change_label_enter_spin),
        buttonText = stringResource(R.string.spin_change_button_continue),
        pin = newPin.orEmpty(),
        onPinChanged = { model.setNewPin(it) },
        validate = { model.validateNewPin() },
        showPinError = sameAsLast,
        showErrorAlert = sameAsLast,
        errorAlertMessage = errorMessage,
        onErrorAlertDisappears = { model.clearSameAsLastFlag() },
        navController = navController,
        topTitle = stringResource(R.string.spin_change_title),
        pageId = PageId.APP_SETTINGS_CHANGESPIN,
    )
}

/**
 * The new PIN again. When both match, the change is confirmed with the current PIN and the
 * result shown; a mismatch is reported in a dialog.
 */
@Composable
fun SpinChangeRepeatNewPinScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ChangePinRepeatNewPinViewModel = hiltViewModel(),
) {
    val pin by viewModel.pin.observeAsState("")
    val loading by viewModel.isLoading.observeAsState(false)
    val finished by viewModel.certificationFinished.observeAsState(false)
    val failed by viewModel.showError.observeAsState(false)
    val errorInfo by viewModel.errorInfoText.observeAsState()
    val dialogVisible by viewModel.dialogVisible.observeAsState(false)
    val message by viewModel.message.observeAsState()
    val title = stringResource(R.string.spin_change_title)
    val backToSettings = {
        navController.popBackStack(NavigationScreen.Settings.route, inclusive = false)
        Unit
    }

    when {
        finished -> ShowSuccessScreen(
            successHeader = title,
            successTitle = title,
            isDarkMode = isDarkMode,
            successPageId = PageId.APP_SETTINGS_CHANGESPIN,
            onMainButtonClicked = backToSettings,
        )
        failed -> ShowErrorScreen(
            errorHeader = title,
            errorTitle = stringResource(R.string.spin_change_result_label_nok_wrong_original_spin),
            isDarkMode = isDarkMode,
            infoText = errorInfo,
            errorPageId = PageId.APP_SETTINGS_CHANGESPIN,
            onMainButtonClicked = backToSettings,
        )
        else -> PinScreen(
            title = stringResource(R.string.spin_change_label_enter_spin),
            buttonText = stringResource(R.string.spin_change_button_continue),
            pin = pin.orEmpty(),
            onPinChanged = { viewModel.setPin(it) },
            validate = { viewModel.submitPin() },
            loading = loading,
            showPinError = dialogVisible,
            showErrorAlert = dialogVisible,
            errorAlertMessage = message,
            onErrorAlertDisappears = { viewModel.hidePinDialog() },
            navController = navController,
            topTitle = title,
            pageId = PageId.APP_SETTINGS_CHANGESPIN,
        )
    }
}
