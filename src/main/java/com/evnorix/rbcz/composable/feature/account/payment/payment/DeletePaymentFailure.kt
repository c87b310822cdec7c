/*
 * After a failed delete, makes the payment editable again, ignoring the exception.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

suspend fun PaymentDetailViewModel.onDeletePaymentFailure(e: Exception) {
    editable.value = true
}
