/*
 * Handles a card action button tap: it stores the card in the shared CardScreenData holder, then
 * navigates to the card block route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class CardActionButtonClick(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        CardScreenData.card = card
        navController.navigate(NavigationScreen.CardBlock.route)
    }
}
