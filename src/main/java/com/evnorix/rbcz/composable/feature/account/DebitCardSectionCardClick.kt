/*
 * Click handler that records a card-detail request in the shared card screen holder, then opens
 * the card detail screen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.longOrZero
import stringpool.StringLookup

internal class DebitCardSectionCardClick(private val card: DebitCard, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // A null cardId is replaced by a pooled string, so setRequest always gets a non-null id;
        // accountId goes through longOrZero.
        CardScreenData.setRequest(card.cardId ?: StringLookup.get(2141), true, card.accountId.longOrZero())
        navigateTo(navController, NavigationScreen.CardDetail)
    }
}
