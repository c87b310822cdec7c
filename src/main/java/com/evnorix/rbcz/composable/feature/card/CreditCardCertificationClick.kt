/*
 * Click callback that stores the card in CardScreenData and then navigates to the card info
 * certification route, with the store happening first.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class CreditCardCertificationClick(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        CardScreenData.card = card
        navController.navigate(NavigationScreen.CardInfoCertification.route)
    }
}
