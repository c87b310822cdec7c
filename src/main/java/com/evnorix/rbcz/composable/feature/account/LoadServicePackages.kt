/*
 * Fetches service packages for the caller-supplied account id rather than the view model's own,
 * using the view model's client id and screen source.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse

suspend fun LoadServicePackages(
    accountDetailViewModel: AccountDetailViewModel,
    accountId: Long
): RepositoryResponse<ServicePackageListResponse> {
    return accountDetailViewModel.accountsRepository.fetchServicePackages(accountDetailViewModel.mchClientContext.clientId2, accountId, accountDetailViewModel.screenSource)
}
