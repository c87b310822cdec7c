/*
 * After a successful delete, shows the actions again; the Unit result is ignored.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

suspend fun PaymentDetailViewModel.onDeletePaymentSuccess(unit: Unit) {
    actionsVisible.value = true
}
