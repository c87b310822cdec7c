package com.evnorix.rbcz.composable.feature.inappverification

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * The PIN step of the app-to-app card check: once the token is approved, the activity closes
 * with RESULT_OK so the requesting app gets its answer; after an error it closes without one.
 */
@Composable
fun InAppVerificationCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: InAppVerificationCertificationViewModel = hiltViewModel(),
) {
    // Null when the context is not a fragment activity; then the buttons only leave the result
    // unset.
    val activity = LocalContext.current.getFragmentActivity()
    val title = stringResource(R.string.wallet_card_activation_header)

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.wallet_card_activation_enter_spin_google),
        buttonText = stringResource(R.string.wallet_card_activation_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(R.string.wallet_card_activation_certification_result_OK),
                isDarkMode = isDarkModeState.value,
            ) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.googlepay_inapp_verification_error),
                isDarkMode = isDarkModeState.value,
            ) {
                activity?.finish()
            }
        },
    )
}
