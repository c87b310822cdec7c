/*
 * Shows the accident-insurance consent screen by rendering the shared consent-with-checkbox layout
 * from the view model's LiveData, and goes to the certification route when the user continues. The
 * view model loads the consents itself, so this screen only observes two values and logs a page
 * view.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ConsentsWithCheckBoxScreen
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun AccountInsuranceAgreementScreen(
    controller: NavHostController,
    model: AccountInsuranceAgreementViewModel = hiltViewModel()
) {

    // The view model's buttonEnabled is true while its consent fetch runs and false once it ends
    // or is skipped, which is why it is passed below as inProgress; the false given here applies
    // only until the LiveData first delivers.
    val buttonEnabled by model.buttonEnabled.observeAsState(false)
    // Stays null until a fetch succeeds, and the layout then receives null.
    val consents by model.consentItems.observeAsState()

    ConsentsWithCheckBoxScreen(
        navController = controller,
        inProgress = buttonEnabled,
        title = stringResource(R.string.account_insurance_accident),
        insuranceRecommendation = InsuranceQuestionsScreenData.hint,
        consentItems = consents,
        buttonText = R.string.account_insurance_button_continue,
        onContinue = { controller.navigate(NavigationScreen.AccountInsuranceCertification.route) }
    )

    logPageView(pageId = PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CONSENT)
}
