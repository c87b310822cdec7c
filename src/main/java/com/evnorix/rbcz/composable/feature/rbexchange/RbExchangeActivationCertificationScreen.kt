/*
 * Runs the PIN certification step of exchange-bundle activation. It reads the flow and label left
 * in RbExchangeActivationScreenData, passes them to the view model, and shows
 * pinCertificationScreen, whose success or error outcome renders one of the two result screens
 * below. Both result screens close the whole activation by popping back to, and including, the
 * RbExchangeActivation route.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
internal fun RbExchangeActivationCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: RbExchangeActivationCertificationViewModel = hiltViewModel()
) {
    // The flow is read once from the shared screen data and kept by rememberSaveable, so later
    // changes to that data do not reach this screen. requireNotNull throws if no flow was set
    // before navigating here.
    val certificationFlow = rememberSaveable {
        mutableStateOf(requireNotNull(RbExchangeActivationScreenData.flow))
    }

    // Keyed on the view model, so the reference and flow are assigned once per view model instance
    // rather than on every recomposition. A missing label becomes an empty reference.
    LaunchedEffect(viewModel) {
        viewModel.reference =
            RbExchangeActivationScreenData.label ?: ""
        viewModel.flow = certificationFlow.value
    }

    // The chosen flow supplies the PIN prompt text here, and its error or success strings in the
    // result screens.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.exchange_bundle_header),
        description = stringResource(id = certificationFlow.value.titleOnPinEntry),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(navController, certificationFlow.value, isDarkMode)
        },
        errorContent = {
            ShowErrorScreen(navController, certificationFlow.value, isDarkMode)
        }
    )
}

@Composable
fun ShowErrorScreen(
    navController: NavHostController,
    flow: RbExchangeActivationCertificationFlow,
    isDarkMode: Boolean
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(id = R.string.exchange_bundle_header),
        message = stringResource(id = flow.titleOnError),
        primaryButtonText = stringResource(id = R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                NavigationScreen.RbExchangeActivation.route,
                true
            )
        }
    )
}

@Composable
fun ShowSuccessScreen(
    navController: NavHostController,
    flow: RbExchangeActivationCertificationFlow,
    isDarkMode: Boolean
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.exchange_bundle_header),
        header = stringResource(id = flow.titleOnSuccess),
        message = stringResource(id = flow.textOnSuccess),
        buttonText = stringResource(id = R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                NavigationScreen.RbExchangeActivation.route,
                true
            )
        }
    )
}
