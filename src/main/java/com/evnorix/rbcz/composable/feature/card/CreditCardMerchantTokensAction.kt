/*
 * Click handler that stores the card and the view model's current enrollment status in
 * CardScreenData, then opens the merchant tokens route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class CreditCardMerchantTokensAction(
    private val card: Card,
    private val viewModel: CardDetailViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        with(CardScreenData) {
            this.card = this@CreditCardMerchantTokensAction.card
            // The status is read from the view model when the click happens, not when the action
            // is built.
            enrollmentStatus = viewModel.currentEnrollmentStatus
        }
        navController.navigate(NavigationScreen.CardMerchantTokens.route)
    }
}
