/*
 * Opens the card e-commerce screen on a route built by NavigationScreen.CardEcommerce.joinFields
 * from the card's id, a fixed false flag, its number and its e-commerce state.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card
import gnodelntl.ak

internal class CreditCardEcommerceClick(
    private val navController: NavHostController,
    private val card: Card
) : () -> Unit {

    override fun invoke() {
        // Substituted for a missing card id or number
        val fallback = ak.a(156)
        // A null eCommerceActivated is passed as false, and the same fallback value fills both the
        // id and the number.
        navController.navigate(
            NavigationScreen.CardEcommerce.joinFields(
                card.cardId ?: fallback,
                false,
                card.number ?: fallback,
                card.eCommerceActivated == true
            )
        )
    }
}
