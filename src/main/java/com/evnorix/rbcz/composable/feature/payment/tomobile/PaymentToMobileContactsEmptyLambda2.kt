/*
 * No-op handler with no arguments, passed as the add-contact callback.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

object PaymentToMobileContactsEmptyLambda2 : () -> Unit {
    override fun invoke() {}
}
