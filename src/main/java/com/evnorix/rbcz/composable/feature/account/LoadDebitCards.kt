/*
 * Loads debit cards for the view model's client, and the fixed false, 1 and false arguments are
 * the same on every call.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.DebitCard

suspend fun LoadDebitCards(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<List<DebitCard>> {
    return accountDetailViewModel.debitCardsRepository.getDebitCards(accountDetailViewModel.mchClientContext.clientId2, false, 1, accountDetailViewModel.screenSource, false)
}
