/*
 * Turns a click into navigation to the split-amount payment flow for one card transaction. It
 * delegates to navigateToPayMeSplitAmountFromCard with the held NavHostController and transaction.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPayMeSplitAmountFromCard
import com.evnorix.rbcz.data.mch.model.CardTransaction

internal class NavigateToSplitAmountAction(
    private val navController: NavHostController,
    private val transaction: CardTransaction
) : OnClickAction {
    override fun invoke() {
         navigateToPayMeSplitAmountFromCard(navController, transaction)
    }

}
