/*
 * Shows the result of a PIN certification by watching LiveData on PinCertificationViewModel and
 * picking one of three states: success, error, or a loading scaffold.
 * ConfirmationCertificationScreen reads the flags and passes the caller's texts to
 * ShowSuccessScreen or ShowErrorScreen. Those two build the shared result screens and log a page
 * view when a PageId is given. Both result screens use the same button callback, which pops the
 * back stack unless the caller supplies another.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun ConfirmationCertificationScreen(
    navController: NavHostController,
    viewModel: PinCertificationViewModel,
    isDarkMode: Boolean,
    title: String,
    successHeader: String = title,
    successTitle: String,
    successInfoText: String? = null,
    successMainButtonText: String? = null,
    successPageId: PageId? = null,
    errorHeader: String = title,
    errorTitle: String,
    showErrorInfoText: Boolean = true,
    errorPageId: PageId? = null,
    onNavigateUp: (() -> Unit)? = null,
    onMainButtonClicked: () -> Unit = { navController.popBackStack() },
) {
    // The loading flags start as true, so the progress scaffold shows until the view model first
    // emits.
    val isLoading by viewModel.isLoading.observeAsState(true)
    val isProcessing by viewModel.isProcessing.observeAsState(true)
    val showSuccess by viewModel.showSuccess.observeAsState(false)
    val showError by viewModel.showError.observeAsState(false)
    val errorInfoText by viewModel.errorInfoText.observeAsState()

    // Success is checked first, so if both flags are true the success screen wins.
    if (showSuccess) {
        ShowSuccessScreen(
            successHeader, successTitle, isDarkMode,
            successInfoText, successPageId, successMainButtonText, onMainButtonClicked
        )
    } else if (showError) {
        // With showErrorInfoText false, the view model's error text is dropped and no message is
        // passed.
        ShowErrorScreen(
            errorHeader, errorTitle, isDarkMode,
            if (showErrorInfoText) errorInfoText else null, errorPageId, onMainButtonClicked
        )
    } else {
        // Neither result is known yet, so only the scaffold with its progress state is shown
        RbScaffold(
            bottomBarVisible = false,
            navController = navController,
            onNavigateUp = onNavigateUp,
            title = title,
            loading = isLoading || isProcessing,
            content = {}
        )
    }
}

/**
 * The primary button label is always the close string here, unlike the success screen.
 */
@Composable
fun ShowErrorScreen(
    errorHeader: String,
    errorTitle: String,
    isDarkMode: Boolean,
    infoText: String? = null,
    errorPageId: PageId? = null,
    onMainButtonClicked: () -> Unit
) {
    val mainButtonText = stringResource(R.string.certification_button_close)
    ErrorScreenWithFooterButtons(
        isDarkMode,
        header = errorHeader,
        title = errorTitle,
        message = infoText,
        primaryButtonText = mainButtonText,
        onPrimaryButtonClick = onMainButtonClicked
    )
    if (errorPageId != null) {
        logPageView(errorPageId)
    }
}

@Composable
fun ShowSuccessScreen(
    successHeader: String,
    successTitle: String,
    isDarkMode: Boolean,
    infoText: String? = null,
    successPageId: PageId? = null,
    successMainButtonText: String? = null,
    onMainButtonClicked: () -> Unit
) {
    // A null successMainButtonText falls back to the same close label that the error screen uses.
    val mainButtonText = successMainButtonText ?: stringResource(R.string.certification_button_close)
    SuccessScreen(
        isDarkMode,
        header = successHeader,
        title = successTitle,
        message = infoText,
        buttonText = mainButtonText,
        onButtonClick = onMainButtonClicked
    )
    if (successPageId != null) {
        logPageView(successPageId)
    }
}
