/*
 * Takes the same inputs as LoadTermDeposits but calls getTermDepositList instead, and both return
 * a TermDeposit list wrapped in RepositoryResponse.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.TermDeposit

suspend fun LoadTermDepositsDealings(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<List<TermDeposit>> {
    return accountDetailViewModel.termDepositsRepository.getTermDepositList(accountDetailViewModel.mchClientContext.clientId2, false, accountDetailViewModel.screenSource)
}
