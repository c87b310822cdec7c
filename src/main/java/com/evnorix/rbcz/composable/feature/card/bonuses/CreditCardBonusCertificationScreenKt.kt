/*
 * Shows the credit card bonus confirmation screen by reusing ConfirmationCertificationScreen with
 * bonus-specific titles, and may ask for an in-app review. The Hilt-provided view model drives the
 * confirmation flow and also exposes a LiveData flag. The review request is made whenever that
 * flag is true. Both back navigation and the main button return to the card detail screen through
 * popToCardDetail.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import cz.rb.app.smartphonebanking.R

@Composable
fun CreditCardBonusCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: CreditCardBonusCertificationViewModel = hiltViewModel(),
) {
    // Starts as false until the view model posts a value, so no review is requested on first
    // composition.
    val showInAppReviewFlowEvent = viewModel.showInAppReviewFlowEvent.observeAsState(false)

    if (showInAppReviewFlowEvent.value) {
        requestInAppReviewFlowWithCondition(udsActivityViewModel)
    }

    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.creditcards_bonus_header),
        successTitle = stringResource(id = R.string.creditcards_bonus_certification_label_result_OK),
        errorTitle = stringResource(id = R.string.creditcards_bonus_certification_label_result_NOK),
        onNavigateUp = { popToCardDetail(navController) },
        onMainButtonClicked = { popToCardDetail(navController) }
    )
}

/**
 * Passing false keeps CardDetail itself on the stack and pops only the screens above it.
 */
fun popToCardDetail(navController: NavHostController) {
    navController.popBackStack(NavigationScreen.CardDetail.route, false)
}
