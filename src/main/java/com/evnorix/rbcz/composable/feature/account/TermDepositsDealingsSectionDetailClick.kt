/*
 * Click handler that selects a term deposit dealing in the shared term deposit holder, then opens
 * the term deposit detail screen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.TermDeposit

internal class TermDepositsDealingsSectionDetailClick(private val termDeposit: TermDeposit, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Passes true as the second argument, whereas the plain term deposit click passes only the
        // deposit.
        TermDepositScreenData.select(termDeposit, true)
        navController.navigate(NavigationScreen.TermDepositDetailScreen.route)
    }
}
