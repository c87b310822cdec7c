/*
 * Binds the account to ProductChangeNicknameScreenData, then opens the change-nickname screen by
 * its plain route. The route has no id, so this binding is the only way the account is passed.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class CurrentAccountNicknameAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Bound before navigate, so the account is in place when the screen opens.
        ProductChangeNicknameScreenData.bindAccount(bankAccount)
        navController.navigate(NavigationScreen.ProductChangeNickname.route)
    }
}
