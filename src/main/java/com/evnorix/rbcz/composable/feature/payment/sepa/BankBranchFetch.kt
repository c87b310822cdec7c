/*
 * Asks the view model's repository for bank branch details, keyed by the BIC from a detected
 * payment form and the view model's accountId.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse

suspend fun SepaPaymentViewModel.fetchBankBranchInfo(
  form: DetectPaymentFormResponse,
): ApiResult<BankBranchInfoResponse> =
  repository.fetchBankBranchInfo(
    bic = form.bic,
    accountId = accountId,
    callback = responseCallback(),
  )
