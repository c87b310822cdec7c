/*
 * Click handler that copies the card and the view model's creditCard into CardScreenData, then
 * opens the credit card bonuses route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class CreditCardBonusesAction(
    private val card: Card,
    private val viewModel: CardDetailViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        with(CardScreenData) {
            // Inside with, this is CardScreenData, so the action's own card needs the this@ label
            // to reach it.
            this.card = this@CreditCardBonusesAction.card
            creditCard = viewModel.creditCard
        }
        navController.navigate(NavigationScreen.CreditCardBonuses.route)
    }
}
