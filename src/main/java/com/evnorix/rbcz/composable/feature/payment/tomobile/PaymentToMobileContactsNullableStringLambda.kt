/*
 * No-op handler accepting a nullable string, passed as the back-click callback.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

object PaymentToMobileContactsNullableStringLambda : (String?) -> Unit {
    override fun invoke(value: String?) {}
}
