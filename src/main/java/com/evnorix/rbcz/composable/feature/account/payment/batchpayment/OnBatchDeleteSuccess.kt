/*
 * Marks the delete as succeeded whatever the response holds; refresh resets the flag to false.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse

internal suspend fun BatchPaymentViewModel.onBatchDeleteSuccess(response: PaymentsDeleteResponse?) {
    deleteSuccess.value = true
}
