package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ConsentsWithCheckBoxScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The consents of the loan insurance (held by LoanScreenData); all of them must be accepted
 * before the PIN certification opens.
 */
@Composable
fun LoanInsuranceAgreementScreen(
    navController: NavHostController,
    viewModel: LoanInsuranceAgreementViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(true)
    val consentItems = viewModel.consentItems.observeAsState()

    ConsentsWithCheckBoxScreen(
        navController,
        loading.value,
        LoanScreenData.insurance?.typeText,
        InsuranceQuestionsScreenData.hint,
        consentItems.value,
        R.string.insurance_button_consent,
        { navController.navigate(NavigationScreen.LoanInsuranceCertification.route) },
    )

    logPageView(viewModel.pageId)
}
