/*
 * Converts a repository batch item into display strings. Each field is null when the value it
 * comes from is null.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.composable.common.components.formatRelativeDate
import com.evnorix.rbcz.data.mch.model.BatchPaymentListItem
import com.evnorix.rbcz.api.getBatchPaymentTypeLabel
import com.evnorix.rbcz.util.FormattingUtils

internal fun BatchPaymentListItem.toListItemData(): BatchPaymentListItemData {
    return BatchPaymentListItemData(
        paymentName = paymentDetails?.paymentName,
        amount = amount?.let { FormattingUtils.formatAmount(it.abs(), currencyId) },
        account = paymentDetails?.formattedAccount,
        date = maturityDate?.let { formatRelativeDate(it) },
        detailData = paymentDetails?.detailData,
        paymentTypeRes = paymentDetails?.getBatchPaymentTypeLabel(),
    )
}
