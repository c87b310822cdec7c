/*
 * Shows a confirmation and certification step for changing a card token's status. Its title and
 * button texts come from the shared token model. It then returns to the token overview.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

@Composable
fun CardMerchantTokensStatusCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CardMerchantTokensStatusCertificationViewModel = hiltViewModel() // ✅ Inject ViewModel
) {
    // Wallet tokens get the wallet detail title, and all other tokens get the merchant title.
    val title = stringResource(if (CardMerchantTokensScreenData.model.isWallet()) R.string.card_tokens_wallet_detail_title else R.string.card_tokens_merchant_detail_title)
    // An active token gets the deactivation texts and an inactive one gets the activation texts.
    // The same check picks the cancel text below.
    val bottomAccept = stringResource(if (CardMerchantTokensScreenData.model.isActive()) R.string.card_tokens_status_deactivation_OK else R.string.card_tokens_status_activation_OK)
    val bottomCancel = stringResource(if (CardMerchantTokensScreenData.model.isActive()) R.string.card_tokens_status_deactivation_NOK else R.string.card_tokens_status_activation_NOK)

    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = title,
        successTitle = bottomAccept,
        errorTitle = bottomCancel
    ) {
        // This trailing lambda is passed to ConfirmationCertificationScreen. It pops back to the
        // overview route and keeps that route on the stack, because inclusive is false.
        navController.popBackStack(NavigationScreen.CardMerchantTokensOverview.route, false)
    }
}
