/*
 * Requests the given account's detail from the accounts repository, passing clientId2 and
 * screenSource.
 */
package com.evnorix.rbcz.composable.feature.account

internal suspend fun AccountDetailViewModel.loadAccountDetail(accountId: Long) =
    accountsRepository.getAccountDetail(
        accountId,
        mchClientContext.clientId2,
        screenSource
    )
