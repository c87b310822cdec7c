package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse

import strings.StringLookup

/**
 * Passes arguments by position, paging before status unlike this signature, so reordering either
 * side can silently swap same-typed values.
 */
internal suspend fun fetchBatchPayments(
    userId: Long,
    accountId: Long,
    accessTokenValue: String,
    status: String,
    pageId: Long,
    pageSize: Long,
    repository: PaymentsRepository
): RepositoryResponse<PaymentsBatchesResponse> =
    repository.getPaymentBatches(
        userId,
        accountId,
        accessTokenValue,
        pageId,
        pageSize,
        StringLookup.get(1424),
        status,
        PageId.APP_ACCOUNTS_PAYMENTS
    )
