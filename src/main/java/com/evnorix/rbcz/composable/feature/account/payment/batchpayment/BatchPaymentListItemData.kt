/*
 * Holds one batch payment row's display values. paymentTypeRes is a string resource id.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.annotation.StringRes

data class BatchPaymentListItemData(
    val paymentName: String?,
    val amount: String?,
    val account: String?,
    val date: String?,
    val detailData: String?,
    @StringRes val paymentTypeRes: Int?,
)
