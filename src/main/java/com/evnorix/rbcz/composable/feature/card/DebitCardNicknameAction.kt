/*
 * Click handler that binds the card as a debit card in ProductChangeNicknameScreenData, then opens
 * the product nickname change route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

internal class DebitCardNicknameAction(
    private val card: Card,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Uses bindDebitCard; the credit action calls bindCreditCard before opening the same
        // route.
        ProductChangeNicknameScreenData.bindDebitCard(card)
        navController.navigate(NavigationScreen.ProductChangeNickname.route)
    }
}
