package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BankInfo

/** Loads bank codes from repository. */
internal suspend fun PaymentRecipientPickerViewModel.loadBankCodesResponse(): RepositoryResponse<Array<BankInfo>> =
    paymentsRepository.getBankInfoList(accountsTemplatesPage)
