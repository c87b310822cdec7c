/*
 * Shows the PIN certification step of the LOP flow. It hands the shared pinCertificationScreen the
 * view model, the header, description and confirm texts, and two result screens. The success
 * screen and the error screen both close by popping the back stack up to and including the
 * LopIntro route, so the whole LOP flow leaves the stack in one step. A page view for the
 * certification page id is logged after the certification content is composed.
 */
package com.evnorix.rbcz.composable.feature.card.lop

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
 * isDarkMode is used only by the two result screens; the view model comes from Hilt unless a
 * caller passes one.
 */
@Composable
fun LopCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: LopCertificationViewModel = hiltViewModel()
) {
    // The success and error screens share the close button text and the same back-stack pop, and
    // differ only in their message text and the page id they report.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.creditcard_lop_header),
        description = stringResource(R.string.creditcard_lop_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            SuccessScreen(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.creditcard_lop_header),
                message = stringResource(R.string.creditcard_lop_certification_result_OK),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = {
                    navController.popBackStack(
                        route = NavigationScreen.LopIntro.route,
                        inclusive = true
                    )
                },
                pageId = PageId.APP_APP_CREDIT_CARD_LOP_CERTIFICATION_OK
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                message = stringResource(R.string.creditcard_lop_certification_result_NOK),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = {
                    navController.popBackStack(
                        route = NavigationScreen.LopIntro.route,
                        inclusive = true
                    )
                },
                pageId = PageId.APP_APP_CREDIT_CARD_LOP_CERTIFICATION_NOK
            )
        }
    )

    // Uses the same page id that LopCertificationViewModel passes to its base class.
    LogLopPageView(pageId = PageId.APP_APP_CREDIT_CARD_LOP_CERTIFICATION)
}
