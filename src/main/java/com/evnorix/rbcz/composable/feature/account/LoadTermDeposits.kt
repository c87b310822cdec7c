/*
 * Lists term deposits for the view model's client through getTermDeposits, always passing false as
 * the second argument, along with the screen source.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.TermDeposit

suspend fun LoadTermDeposits(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<List<TermDeposit>> {
    return accountDetailViewModel.termDepositsRepository.getTermDeposits(accountDetailViewModel.mchClientContext.clientId2, false, accountDetailViewModel.screenSource)
}
