package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.LoanInsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Confirms the arrangement or the cancellation of the loan insurance with the PIN; both results
 * close back past the insurance detail.
 */
@Composable
fun LoanInsuranceCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: LoanInsuranceCertificationViewModel = hiltViewModel(),
) {
    val insurance = LoanScreenData.insurance
    val title = insurance?.typeText.orEmpty()
    val isPpi = insurance is LoanInsuranceModel
    val arranging = insurance?.state == InsuranceState.Available
    val close = {
        navController.popBackStack(NavigationScreen.LoanInsuranceDetail.route, true)
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.insurance_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(
                    if (arranging) R.string.loan_insurance_certification_result_ok_arranged
                    else R.string.loan_insurance_certification_result_ok_cancelled
                ),
                isDarkMode = isDarkModeState.value,
                successPageId = if (isPpi) PageId.APP_LOANS_INSURANCE_PPI_CERTIFICATION_OK
                else PageId.APP_LOANS_MICRO_INSURANCE_PPI_CERTIFICATION_OK,
                onMainButtonClicked = close,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.loan_insurance_certification_result_nok),
                isDarkMode = isDarkModeState.value,
                infoText = viewModel.errorInfoText.value,
                errorPageId = if (isPpi) PageId.APP_LOANS_INSURANCE_PPI_CERTIFICATION_NOK
                else PageId.APP_LOANS_MICRO_INSURANCE_PPI_CERTIFICATION_NOK,
                onMainButtonClicked = close,
            )
        },
    )
}
