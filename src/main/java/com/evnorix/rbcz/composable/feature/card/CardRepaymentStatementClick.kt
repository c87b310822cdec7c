/*
 * Works as a () -> Unit callback that opens the credit card statement detail screen.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.CreditCard

internal class CardRepaymentStatementClick(
    private val card: CreditCard,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // The card goes into the shared CardScreenData holder before navigating, because
        // navigateTo is given only the screen and not the card.
        CardScreenData.card = card
        navController.navigateTo(
            NavigationScreen.CardStatementDetail
        )
    }
}
