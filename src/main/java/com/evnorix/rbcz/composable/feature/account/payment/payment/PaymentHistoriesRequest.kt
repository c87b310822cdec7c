/*
 * Loads one transaction's payment history for the client id held in the client context, tagged
 * with the payment detail page id.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PageId

suspend fun PaymentDetailViewModel.fetchPaymentHistories(transactionId: String) =
    transactionsRepository.getPaymentHistory(
        mchClientContext.clientId2,
        transactionId,
        PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
    )
