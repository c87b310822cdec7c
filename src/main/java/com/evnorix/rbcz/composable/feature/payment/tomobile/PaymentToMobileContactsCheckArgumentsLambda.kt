/*
 * No-op handler taking two strings, passed as the contact-click callback.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

object PaymentToMobileContactsCheckArgumentsLambda : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
