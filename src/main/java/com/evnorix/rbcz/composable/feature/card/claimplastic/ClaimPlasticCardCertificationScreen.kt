/*
 * Shows the PIN certification step for turning a virtual debit card into a plastic one, reusing
 * the shared pinCertificationScreen driven by ClaimPlasticCardCertificationViewModel. The shared
 * screen chooses between the success and error content. Both outcomes show a result screen whose
 * only button pops the back stack to the card detail. Each screen logs its own page view, so the
 * entry, OK and NOK states are recorded under separate page ids.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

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
fun ClaimPlasticCardCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ClaimPlasticCardCertificationViewModel = hiltViewModel()
) {
    // Pops back to the card detail route but keeps it, since inclusive is false, so every entry
    // above it, including this certification flow, is removed; both result screens share this
    // lambda.
    val popToCardDetail: () -> Unit = {
        navController.popBackStack(route = NavigationScreen.CardDetail.route, inclusive = false)
    }

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.debitcard_virtual_to_plastic_certification_title),
        description = stringResource(id = R.string.debitcard_virtual_to_plastic_certification_enter_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(isDarkMode, popToCardDetail) },
        errorContent = { ShowErrorScreen(isDarkMode, popToCardDetail) }
    )
    // Sits in the composable body, so it is invoked on each composition of this screen rather than
    // once per visit.
    logPageView(pageId = PageId.CARD_VIRTUAL_TO_PLASTIC_CERTIFICATION)
}

@Composable
fun ShowSuccessScreen(isDarkMode: Boolean, onMainButtonClicked: () -> Unit) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.debitcard_virtual_to_plastic_title),
        message = stringResource(id = R.string.debitcard_virtual_to_plastic_certification_OK_text1) + "\n\n" +
            stringResource(id = R.string.debitcard_virtual_to_plastic_certification_OK_text2),
        buttonText = stringResource(id = R.string.certification_button_close),
        onButtonClick = onMainButtonClicked
    )

    logPageView(pageId = PageId.CARD_VIRTUAL_TO_PLASTIC_CERTIFICATION_OK)
}

@Composable
fun ShowErrorScreen(isDarkMode: Boolean, onMainButtonClicked: () -> Unit) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.debitcard_virtual_to_plastic_title),
        message = stringResource(id = R.string.debitcard_virtual_to_plastic_certification_NOK),
        primaryButtonText = stringResource(id = R.string.certification_button_close),
        onPrimaryButtonClick = onMainButtonClicked,
    )

    logPageView(pageId = PageId.CARD_VIRTUAL_TO_PLASTIC_CERTIFICATION_NOK)
}
