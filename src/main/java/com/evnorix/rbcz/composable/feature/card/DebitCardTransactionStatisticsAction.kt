/*
 * Click handler that puts the card in CardScreenData, sets PfmScreenData.enabled to true and opens
 * the transaction statistics route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pfm.PfmScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardTransactionStatisticsAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        CardScreenData.card = card
        // Both shared values are written before navigate, so they are set when the route opens.
        PfmScreenData.enabled = true
        navController.navigate(NavigationScreen.TransactionStatistics.route)
    }
}
