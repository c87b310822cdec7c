/*
 * Pairs a voucher's validity end date, kept as text, with an alert-style flag.
 */
package com.evnorix.rbcz.composable.feature.account

data class VoucherState(
    val validToDate: String,
    val isStandardAlert: Boolean,
)
