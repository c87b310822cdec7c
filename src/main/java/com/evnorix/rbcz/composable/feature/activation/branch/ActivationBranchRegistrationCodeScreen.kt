/*
 * Lets the user type a registration code and run branch activation with it, sharing
 * ActivationViewModel state with the QR screen. Typed text goes into activationCode through
 * setActivationCode, and the button calls activate, after which the screen only reacts to the view
 * model's flags. A true loading flag navigates to the PIN screen. A true inProgress flag composes
 * an error screen that leads back to the QR scanner and also raises an error alert inside the
 * form.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.ActivationRegistrationCodeScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.showErrorScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

@Composable
fun ActivationBranchRegistrationCodeScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    // The orEmpty calls below cover a null value posted to activationCode, because the default
    // here applies only before the first value arrives.
    val registrationCode by viewModel.activationCode.observeAsState("")
    // Reads the loading flag; true sends the user on to the PIN screen.
    val isInternetComInserted by viewModel.loading.observeAsState(false)
    val isLoading by viewModel.inProgress.observeAsState(false)
    val errorText by viewModel.statusMessage.observeAsState("")
    // dialogVisible feeds the content's loading parameter, so it, and not inProgress, controls
    // that state of the form.
    val buttonEnabled by viewModel.dialogVisible.observeAsState(false)

    when {
        isInternetComInserted -> {
            /**
             * In case Internet.com was inserted, navigate to the next screen
             */
            // This navigation runs once as an effect each time loading becomes true.
            LaunchedEffect(Unit) {
                viewModel.clearNavigation()
                navController.navigateTo(NavigationScreen.ActivationBranchPin.route)
            }
        }
        // Checked only when loading is false, so if both flags are true the PIN navigation wins
        // and no error screen is shown.
        isLoading -> {
            // Composed in addition to the form below, not in place of it; its button runs
            // clearNavigation and returns to the QR screen.
            showErrorScreen(
                isDarkMode = isDarkMode,
                errorMessage = errorText.orEmpty(),
                onMainButtonClicked = {
                    viewModel.clearNavigation()
                    navController.navigateTo(NavigationScreen.ActivationBranchQr.route)
                }
            )
        }
    }

    // Sits outside the when, so it is composed in every case, including while navigation to the
    // PIN screen is pending.
    ActivationRegistrationCodeScreenContent(
        navController = navController,
        registrationCode = registrationCode.orEmpty(),
        loading = buttonEnabled,
        onCodeEntered = { newCode ->
            viewModel.setActivationCode(newCode)
        },
        onCreateActivationClick = {
            viewModel.activate()
        },
        onNavigateToQr = {
            /**
             * Go back to the screen with "scan-QR-code" button
             */
            navController.navigateTo(NavigationScreen.ActivationBranchQr.route)
        },
        showErrorAlert = isLoading,
        errorAlertText = errorText,
        onErrorAlertTrailingClick = {
            viewModel.resetErrors()
        }
    )
}
