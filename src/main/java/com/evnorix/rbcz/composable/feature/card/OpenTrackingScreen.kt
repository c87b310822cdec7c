/*
 * Navigates to card tracking: it clears the shared tracking screen data, sets its page title to
 * the card id, then picks the debit or credit tracking route by card type.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class OpenTrackingScreen(
    private val card: Card,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        CardTrackingScreenData.clear()
        CardTrackingScreenData.pageTitle = card.cardId
        val routeId = if (card.isDebit()) {
            NavigationScreen.DebitCardTracking.route
        } else {
            NavigationScreen.CreditCardTracking.route
        }
        navController.navigate(routeId)
    }
}
