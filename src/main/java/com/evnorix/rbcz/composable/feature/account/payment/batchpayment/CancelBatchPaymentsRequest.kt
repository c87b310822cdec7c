/*
 * Sends one cancel request for the given batches under the client's clientId2, always with
 * PageId.APP_ACCOUNTS_PAYMENTS.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse

/**
 * deleteBatches turns the Long batch ids into these strings and handles the returned response.
 */
internal suspend fun BatchPaymentViewModel.cancelBatchPaymentsRequest(
    ids: Array<String>
): RepositoryResponse<PaymentsDeleteResponse> =
    repository.cancelBatchPayments(
        clientContext.clientId2,
        BatchPaymentsCancelRequestBody(ids),
        false,
        PageId.APP_ACCOUNTS_PAYMENTS,
    )
