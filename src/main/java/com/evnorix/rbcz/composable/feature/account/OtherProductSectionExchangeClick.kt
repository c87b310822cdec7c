/*
 * Click handler for the exchange entry on the account detail screen: it marks exchange state dirty
 * through the supplied callback, stores the account and source page in the exchange screen
 * holders, then opens the activation screen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId

internal class OtherProductSectionExchangeClick(private val setExchangeIsDirty: () -> Unit, private val bankAccount: BankAccountWithCurrency, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        setExchangeIsDirty()
        RbExchangeScreenData.bankAccount = bankAccount
        // Records the account detail page as the page the activation screen was opened from.
        RbExchangeActivationScreenData.pageId = PageId.APP_ACCOUNTS_DETAIL
        navigateTo(navController, NavigationScreen.RbExchangeActivation)
    }
}
