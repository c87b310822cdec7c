/*
 * Wires the EPP certification step into the shared PIN certification screen, passing the view
 * model, header, PIN prompt and confirm label plus a success and a failure screen. Both outcome
 * screens close by popping the back stack, and a page view is logged for the certification page.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun EppCertificationScreen(navController: NavHostController, isDarkMode: Boolean, viewModel: EppCertificationViewModel = hiltViewModel()) {
    pinCertificationScreen(viewModel, navController, stringResource(R.string.creditcard_epp_header),
        stringResource(R.string.creditcard_epp_certification_enter_spin), stringResource(R.string.certification_button_confirm),
        successContent = {
            SuccessScreen(isDarkMode, header = stringResource(R.string.creditcard_epp_header),
                message = stringResource(R.string.creditcard_epp_certification_result_OK),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { navController.popBackStack(NavigationScreen.EppIntro.route, true) },
                pageId = PageId.APP_APP_CREDIT_CARD_EPP_CERTIFICATION_OK)
        }
    ) {
        // The trailing lambda supplies the failure content; it reuses the close label and the same
        // inclusive pop as the success path.
        ErrorScreenWithFooterButtons(isDarkMode, header = stringResource(R.string.creditcard_eep_certification_result_NOK),
            primaryButtonText = stringResource(R.string.certification_button_close),
            onPrimaryButtonClick = { navController.popBackStack(NavigationScreen.EppIntro.route, true) },
            pageId = PageId.APP_APP_CREDIT_CARD_EPP_CERTIFICATION_NOK)
    }
    logPageView(PageId.APP_APP_CREDIT_CARD_EPP_CERTIFICATION)
}
