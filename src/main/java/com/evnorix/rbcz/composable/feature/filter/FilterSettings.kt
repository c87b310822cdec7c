/*
 * Closed set of singleton filter configurations, each fixing two flags; PaymentList and RstsDetail
 * carry identical values.
 */
package com.evnorix.rbcz.composable.feature.filter

sealed class FilterSettings(
    val accountFlag: Boolean,
    val paymentFlag: Boolean
) {
    data object AccountDetail : FilterSettings(true, false)

    data object CardDetail : FilterSettings(false, false)

    data object PaymentList : FilterSettings(false, true)

    data object RstsDetail : FilterSettings(false, true)
}
