package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Confirms the new payment limit held in [PaymentLimitsScreenData] with the PIN; both results
 * return to the limit screen, which loads the limits again.
 */
@Composable
fun PaymentLimitCertificationFragmentScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: PaymentLimitCertificationViewModel = hiltViewModel(),
) {
    val title = stringResource(R.string.limits_title)
    val backToLimits = {
        navController.popBackStack(NavigationScreen.PaymentLimit.route, inclusive = true)
        navController.navigate(NavigationScreen.PaymentLimit.route)
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(
            R.string.limits_certification_label_enter_spin_android,
            FormattingUtils.formatWithSuffix(PaymentLimitsScreenData.amount, PaymentLimitsScreenData.label),
        ),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(R.string.limits_certification_result_ok),
                isDarkMode = isDarkModeState.value,
                successPageId = PageId.APP_SETTINGS_LIMITS_CERTIFICATION,
                onMainButtonClicked = backToLimits,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.limits_certification_result_nok),
                isDarkMode = isDarkModeState.value,
                infoText = viewModel.errorInfoText.value,
                errorPageId = PageId.APP_SETTINGS_LIMITS_CERTIFICATION,
                onMainButtonClicked = backToLimits,
            )
        },
    )
}
