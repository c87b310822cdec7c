package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.TermDeposit

suspend fun LoadTermDeposits(
    accountDetailViewModel: AccountDetailViewModel
): ApiResult<List<TermDeposit>> {
    // The flag is always false here, so callers cannot request the other variant.
    return accountDetailViewModel.termDepositsRepository.getTermDeposits(accountDetailViewModel.mchClientContext.clientId2, false, accountDetailViewModel.screenSource)
}
