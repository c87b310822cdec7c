package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The default hiltViewModel() is scoped to the current back stack entry.
 */
@Composable
fun MobilityCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: MobilityCertificationViewModel = hiltViewModel()
) {
    // The result screens are composed inside these callbacks, not pushed as navigation
    // destinations.
    pinCertificationScreen(
        viewModel = viewModel,
        navHostController = navController,
        reportName = stringResource(R.string.mobility_label_contract),
        labelContract = stringResource(R.string.mobility_label_enter_spin),
        buttonConfirm = stringResource(R.string.certification_button_confirm),
        pageId = PageId.APP_MOBILITY_CERTIFICATION,
        onCertificationSuccess = { ShowSuccessScreen(navController, isDarkMode) },
        onCertificationError = { ShowErrorScreen(navController, isDarkMode) }

    )
}

@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // Failure exits the same way as success, and the only button closes the flow, so no retry is
    // offered here.
    ErrorScreenWithFooterButtons(
        isDarkModeOn = isDarkMode,
        reportName = stringResource(R.string.mobility_label_contract),
        statusText = stringResource(R.string.mobility_label_certification_NOK),
        button = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.MobilityAccount.FULL_ROUTE_TEMPLATE,
                inclusive = true
            )
        }
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // Closing pops every entry up to and including the MobilityAccount route, so the user leaves
    // the whole mobility flow instead of returning to PIN entry. If that route is not on the back
    // stack, nothing is popped.
    SuccessScreen(
        isDarkModeOn = isDarkMode,
        reportName = stringResource(R.string.mobility_label_contract),
        statusText = stringResource(R.string.mobility_label_certification_OK),
        button = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                NavigationScreen.MobilityAccount.FULL_ROUTE_TEMPLATE,
                inclusive = true
            )
        }
    )
}
