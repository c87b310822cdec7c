/*
 * Click handler that selects a term deposit by calling select with only the deposit, where the
 * dealings click also passes true, then opens the same detail route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.TermDeposit

internal class TermDepositsSectionDetailClick(private val termDeposit: TermDeposit, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        TermDepositScreenData.select(termDeposit)
        navController.navigate(NavigationScreen.TermDepositDetailScreen.route)
    }
}
