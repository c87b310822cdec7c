/*
 * Marks the delete as failed; the exception is not inspected.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

internal suspend fun BatchPaymentViewModel.onBatchDeleteFailure(e: Exception) {
    deleteError.value = true
}
