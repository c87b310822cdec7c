/*
 * Fetches the batches waiting for the user's own signature for the view model's account;
 * loadToSignByMe stores them in toSignByMeData on success.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse

internal suspend fun BatchPaymentViewModel.loadSignByMeResponse(): RepositoryResponse<PaymentsBatchesResponse> {
    val userId = clientContext.clientId2
    // Both !! throw if the account id or account number is still null.
    val accountId = account.accountId!!
    val accessTokenValue = account.accountNumber!!

    // Only page 1 with up to 50 entries is requested, so batches beyond the fiftieth are not
    // loaded.
    return fetchBatchPayments(
        userId = userId,
        accountId = accountId,
        accessTokenValue = accessTokenValue,
        status = "TO_SIGN_BY_ME",
        pageId = 1L,
        pageSize = 50L,
        repository = repository
    )
}
