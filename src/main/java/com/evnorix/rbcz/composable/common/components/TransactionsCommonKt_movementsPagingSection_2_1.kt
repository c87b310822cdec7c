/*
 * Stores the card in the shared CardScreenData holder, then navigates to the card transaction
 * holds route.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class TransactionsCommonKt_movementsPagingSection_2_1(private val card: Card, private val navController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        // This must happen before navigate, because the navigate call carries no card itself.
        CardScreenData.card = card
        navController.navigate(NavigationScreen.CardTransactionHoldsScreen.instance.route)
    }
}
