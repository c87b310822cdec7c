/*
 * Click handler that puts the card in CardScreenData and opens the card PIN route, with the same
 * steps as the credit PIN action.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardPinAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        CardScreenData.card = card
        navController.navigate(NavigationScreen.CardPin.route)
    }
}
