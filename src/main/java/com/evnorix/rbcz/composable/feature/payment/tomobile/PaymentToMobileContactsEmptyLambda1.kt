/*
 * No-op handler, passed as the contact-permission-granted callback.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

object PaymentToMobileContactsEmptyLambda1 : () -> Unit {
    override fun invoke() {}
}
