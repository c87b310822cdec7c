/*
 * Runs the e-commerce certification flow by passing the view model and localized texts to the
 * shared pinCertificationScreen. It also supplies a success body and an error body. Both bodies
 * use the same header and the same close action, which pops the back stack. The error body also
 * shows the view model's errorInfoText.
 */
package com.evnorix.rbcz.composable.feature.card.ecommerce

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun EcommerceCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: EcommerceCertificationViewModel = hiltViewModel()
) {
    val header = stringResource(R.string.creditcards_ecommerce_certification_header)
    // The trailing Unit makes this lambda's type () -> Unit rather than () -> Boolean, which
    // discards popBackStack's result of whether anything was popped.
    val close = {
        navController.popBackStack()
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = header,
        description = stringResource(R.string.creditcards_ecommerce_certification_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = header,
                successTitle = stringResource(R.string.creditcards_ecommerce_certification_result_OK),
                isDarkMode = isDarkMode,
                onMainButtonClicked = close,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = header,
                errorTitle = stringResource(R.string.creditcards_ecommerce_certification_result_NOK),
                isDarkMode = isDarkMode,
                infoText = viewModel.errorInfoText.value,
                onMainButtonClicked = close,
            )
        },
    )
}
