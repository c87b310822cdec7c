/*
 * Fetches notice period options from the saving repository for the view model's own account id,
 * not a passed-in one, along with its screen source.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOption
import java.util.ArrayList

suspend fun CheckPriceProgramOption(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<ArrayList<NoticePeriodOption>> {
    return accountDetailViewModel.savingRepository.getNoticePeriodOptions(accountDetailViewModel.accountId, accountDetailViewModel.screenSource)
}
