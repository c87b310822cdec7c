/*
 * Requests the bank info list for the view model's page id with refresh set to true, returning the
 * repository response as is.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BankInfo

internal suspend fun validateTargetBankOutage(
    model: DomesticPaymentViewModel
): RepositoryResponse<Array<BankInfo>> = model.getPaymentsRepository().getBankInfoList(
    pageId = model.getPageId(),
    refresh = true,
)
