/*
 * Shows the PIN confirmation step for enrolling the selected card in click-to-pay. PIN entry and
 * submission are delegated to pinCertificationScreen, which is driven by the view model. The
 * result is then drawn as either a success or an error DoneScreen. Both outcomes first set the
 * shared CardScreenData.enrollmentPending flag to true, so screens reading that flag treat
 * enrollment as in progress whatever the result. Each result screen logs its own page view,
 * separate from the certification page view logged here.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun CardClickToPayCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: CardClickToPayCertificationViewModel = hiltViewModel()
) {
    // The title, description and button texts are resolved here and passed in. The success and
    // error lambdas are composed by pinCertificationScreen only once the certification finishes.
    pinCertificationScreen(
        model = viewModel,
        navController = controller,
        title = stringResource(id = R.string.cards_c2p_title),
        description = stringResource(id = R.string.cards_c2p_certifiaction_label_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            CardScreenData.enrollmentPending = true
            buildSuccessScreen(controller, isDarkMode)
        },
        errorContent = {
            CardScreenData.enrollmentPending = true
            buildErrorScreen(controller, isDarkMode)
        }
    )

    logPageView(pageId = PageId.APP_C2P_ENROLLMENT_CERTIFICATION)
}

@Composable
private fun buildErrorScreen(controller: NavHostController, isDarkMode: Boolean) {
    // Uses the Danger style and a single close button; no retry is offered from this screen.
    DoneScreen(
        type = DoneScreenType.Danger,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.cards_c2p_title),
        text = stringResource(id = R.string.cards_c2p_certifiaction_label_nok),
        mainButtonText = stringResource(id = R.string.certification_button_close),
        onMainButtonClicked = {
            controller.popBackStack(NavigationScreen.CardMerchantTokens.route, false)
        }
    )

    logPageView(pageId = PageId.APP_C2P_ENROLLMENT_CERTIFICATION_NOK)
}

@Composable
private fun buildSuccessScreen(controller: NavHostController, isDarkMode: Boolean) {
    DoneScreen(
        type = DoneScreenType.Info,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.cards_c2p_title),
        text = if (CardScreenData.card?.isVisa() == true) {
            stringResource(id = R.string.cards_c2p_certifiaction_label_ok_visa1)
        } else {
            stringResource(id = R.string.cards_c2p_certifiaction_label_ok)
        },
        infoText = if (CardScreenData.card?.isVisa() == true) {
            stringResource(id = R.string.cards_c2p_certifiaction_label_ok_visa2)
        } else {
            null
        },
        mainButtonText = stringResource(id = R.string.certification_button_close),
        onMainButtonClicked = {
            controller.popBackStack(NavigationScreen.Dashboard.route, false)
        }
    )

    logPageView(pageId = PageId.APP_C2P_ENROLLMENT_CERTIFICATION_OK)
}
