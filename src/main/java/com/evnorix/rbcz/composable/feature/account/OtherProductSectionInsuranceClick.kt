/*
 * Click handler that stores an account and one of its insurances in the shared account screen
 * holder, then opens the insurance detail screen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class OtherProductSectionInsuranceClick(private val bankAccount: BankAccountWithCurrency, private val insurances: List<AccountInsuranceModel>, private val i: Int, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // i must be a valid index into insurances; an index outside the list makes the click throw
        // IndexOutOfBoundsException.
        AccountScreenData.setInsurance(bankAccount, insurances[i])
        navigateTo(navController, NavigationScreen.AccountInsuranceDetail)
    }
}
