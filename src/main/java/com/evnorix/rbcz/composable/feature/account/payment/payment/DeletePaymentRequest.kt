/*
 * Deletes through the payments repository's deleteRecipient, passing the transaction id and the
 * payment detail page id.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PageId

suspend fun PaymentDetailViewModel.deletePaymentRequest(
    transactionId: String
) = paymentsRepository.deleteRecipient(
    transactionId,
    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
)
