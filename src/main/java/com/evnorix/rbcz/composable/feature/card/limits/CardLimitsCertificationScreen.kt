/*
 * Runs the PIN certification for a debit card limit change and swaps in a result screen when it
 * ends. The view model's certificationError LiveData decides what is shown: while it holds no
 * value, pinCertificationScreen collects the PIN and draws ShowSuccessScreen as its success
 * content. Once the view model posts an error, the error screen replaces the PIN flow and shows
 * that error's titleRes as its message. The close button on either result screen pops the back
 * stack up to and including the CardLimits route.
 */
package com.evnorix.rbcz.composable.feature.card.limits

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.card.CardLimitCertificationError
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CardLimitsCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    model: CardLimitsCertificationViewModel = hiltViewModel()
) {
    // observeAsState starts with null before the LiveData has a value, so the first frame always
    // shows the PIN flow.
    val error by model.certificationError.observeAsState()
    if (error != null) {
        // The !! is needed because a delegated `by` property cannot be smart cast after the null
        // check.
        ShowErrorScreen(controller, isDarkMode, error!!.titleRes)
    } else {
        // errorContent is empty because failures reach the user through certificationError, which
        // swaps out this whole branch.
        pinCertificationScreen(
            model = model,
            navController = controller,
            title = stringResource(R.string.debitcards_limits_header),
            description = stringResource(R.string.debitcards_limits_label_enter_spin),
            buttonText = stringResource(R.string.debitcards_limits_certification_button_confirm),
            successContent = { ShowSuccessScreen(controller, isDarkMode) },
            errorContent = {},
        )
    }
}

@Composable
private fun ShowErrorScreen(controller: NavHostController, isDarkMode: Boolean, @StringRes titleRes: Int) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.debitcards_limits_header),
        message = stringResource(titleRes),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            controller.popBackStack(
                route = NavigationScreen.CardLimits.route,
                inclusive = true
            )
        }
    )
}

@Composable
private fun ShowSuccessScreen(controller: NavHostController, isDarkMode: Boolean) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.debitcards_limits_header),
        message = stringResource(R.string.debitcards_limits_label_certification_OK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            controller.popBackStack(
                route = NavigationScreen.CardLimits.route,
                inclusive = true
            )
        }
    )
}
