/*
 * Fetches insurances for the given account id and the view model's client, and the nullable result
 * type makes callers handle a null response.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse

suspend fun LoadInsurances(
    accountDetailViewModel: AccountDetailViewModel,
    accountId: Long
): RepositoryResponse<AccountInsurancesResponse>? {
    return accountDetailViewModel.accountsRepository.fetchAccountInsurances(accountDetailViewModel.mchClientContext.clientId2, accountId, accountDetailViewModel.screenSource)
}
