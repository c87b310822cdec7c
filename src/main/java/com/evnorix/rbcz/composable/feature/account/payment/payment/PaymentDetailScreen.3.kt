package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Lists the conversion breakdown of a payment as rows: rate, debit amount, conversion costs,
 * transaction fee, then debit sum. Each row appears only when its value and currency are both
 * present.
 */
@Composable
private fun PaymentConversionSection(
    response: PaymentConversionInfoResponse
) {
    val items = buildList {
        // All four rate parts must be non-null, or the interpolated text would contain "null".
        // With 1 EUR and 25.30 CZK it reads "1 EUR = 25.30 CZK".
        if (response.usedRate?.leftValue != null && response.usedRate?.leftCurrency != null
            && response.usedRate?.rightValue != null && response.usedRate?.rightCurrency != null
        ) {
            add(
                SectionListItemData(
                    caption = R.string.conversion_info_label_rate,
                    secondaryText = "${response.usedRate?.leftValue} ${response.usedRate?.leftCurrency} = ${response.usedRate?.rightValue} ${response.usedRate?.rightCurrency}"
                )
            )
        }

        if (response.debitAmount != null && response.debitCurrencyId != null) {
            add(
                SectionListItemData(
                    caption = R.string.conversion_info_label_debit_amount,
                    secondaryText = FormattingUtils.formatWithSuffix(response.debitAmount, response.debitCurrencyId)
                )
            )
        }

        if (response.currencyXchangeCost != null && response.currencyXchangeCostCurrencyId != null) {
            add(
                SectionListItemData(
                    caption = R.string.conversion_info_label_conversion_costs,
                    secondaryText = FormattingUtils.formatWithSuffix(response.currencyXchangeCost, response.currencyXchangeCostCurrencyId)
                )
            )
        }
        if (response.chargeSum != null && response.chargeCurrencyId != null) {
            add(
                SectionListItemData(
                    caption = R.string.conversion_info_label_transaction_fee,
                    secondaryText = FormattingUtils.formatWithSuffix(response.chargeSum, response.chargeCurrencyId)
                )
            )
        }
        if (response.amount != null && response.currencyId != null) {
            add(
                SectionListItemData(
                    caption = R.string.conversion_info_label_debit_sum,
                    secondaryText = FormattingUtils.formatWithSuffix(response.amount, response.currencyId)
                )
            )
        }
    }

    // Rendered even when no row qualified, so the header can show with an empty list.
    ListItemSection(
        scrollable = true,
        header = stringResource(R.string.conversion_info_header),
        items = items,
        withBottomPadding = true
    )
}

/**
 * Shows the created and due dates, each skipped when null.
 */
@Composable
private fun PaymentDateSection(
    order: PaymentOrder
) {
    val items = buildList {
        order.createDate?.let {
            add(
                SectionListItemData(
                    caption = R.string.payment_detail_label_created,
                    secondaryText = FormattingUtils.dateFormat.format(it)
                )
            )
        }
        order.dueDate?.let {
            add(
                SectionListItemData(
                    caption = R.string.payment_detail_label_due_date,
                    secondaryText = FormattingUtils.dateFormat.format(it)
                )
            )
        }
    }
    // Unlike the conversion section, nothing is drawn when both dates are missing.
    if (items.isNotEmpty()) {
        ListItemSection(scrollable = false, items = items, withTopPadding = true)
    }
}
