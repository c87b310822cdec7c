/*
 * Click handler that builds the card e-commerce route from the card's own fields and navigates to
 * it, so the data travels in the route and not through CardScreenData.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card
import strings.StringLookup

internal class DebitCardEcommerceAction(
    private val navController: NavHostController,
    private val card: Card
) : () -> Unit {
    override fun invoke() {
        val cardId = card.cardId
        // The same looked-up string is used in place of a null cardId and a null number.
        val fallback = StringLookup.lookup(2481)
        // joinFields gets cardId, true, number, and whether eCommerceActivated is exactly true, so
        // a null flag counts as false.
        navController.navigate(
            NavigationScreen.CardEcommerce.joinFields(
                cardId ?: fallback,
                true,
                card.number ?: fallback,
                card.eCommerceActivated == true
            )
        )
    }
}
