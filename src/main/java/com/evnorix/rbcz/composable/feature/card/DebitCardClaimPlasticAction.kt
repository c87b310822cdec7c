/*
 * Click handler that puts the card in CardScreenData and then opens the claim plastic card intro
 * route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardClaimPlasticAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The card is written before navigate, so it is set when the route opens.
        CardScreenData.card = card
        navController.navigate(NavigationScreen.ClaimPlasticCardIntro.route)
    }
}
