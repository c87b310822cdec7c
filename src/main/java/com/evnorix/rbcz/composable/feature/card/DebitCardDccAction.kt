/*
 * Click handler that puts the card in CardScreenData and then opens the card DCC route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardDccAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The card is written before navigate, so the route opens with it already set.
        CardScreenData.card = card
        navController.navigate(NavigationScreen.CardDcc.route)
    }
}
