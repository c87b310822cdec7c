/*
 * Function object that, when invoked, hands its loan to ProductChangeNicknameScreenData and then
 * opens the ProductChangeNickname screen, so the loan is bound before navigation starts.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Loan

internal class ChangeNicknameAction(
    private val loan: Loan,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        ProductChangeNicknameScreenData.bindLoan(loan)
        navigateTo(navController, NavigationScreen.ProductChangeNickname)
    }
}
