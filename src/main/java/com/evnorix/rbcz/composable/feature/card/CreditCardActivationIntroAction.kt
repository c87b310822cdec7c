/*
 * Click handler that stores the card and its activation flow in the shared CardScreenData object,
 * then opens the card activation intro route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class CreditCardActivationIntroAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The flow follows card.isDebit(), not the class name: a debit card gets Debit and any
        // other card gets Credit.
        CardScreenData.setCardWithActivationFlow(
            card,
            if (card.isDebit()) CardActivationFlow.Debit else CardActivationFlow.Credit
        )
        navController.navigate(NavigationScreen.CardActivationIntro.route)
    }
}
