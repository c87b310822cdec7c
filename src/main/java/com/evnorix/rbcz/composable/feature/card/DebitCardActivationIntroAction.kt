/*
 * Click handler that stores the card and an activation flow in CardScreenData, then opens the card
 * activation intro route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardActivationIntroAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The flow comes from card.isDebit() and not from the class name: Debit when it is true,
        // Credit otherwise.
        CardScreenData.setCardWithActivationFlow(
            card,
            if (card.isDebit()) CardActivationFlow.Debit else CardActivationFlow.Credit
        )
        navController.navigate(NavigationScreen.CardActivationIntro.route)
    }
}
