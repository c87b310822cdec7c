package com.evnorix.rbcz.composable.common.components

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

private class TransactionsCommonKt_movementsPagingSection_2_1(private val card: Card, private val navController: NavHostController) {
    operator fun invoke() {
        // The card is stored before navigating, so it is already set when the holds route opens.
        CardScreenData.setCard(card)
        navController.navigate(NavigationScreen.CardTransactionHoldsScreen.instance.route)
    }
}
