package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * The month's income and expenses, each with its change against the month before in percent when
 * there is one, then their difference.
 */
@Composable
fun TransactionsSummaryWithPercentage(
    data: TransactionsSummaryItemData,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SummaryRow(stringResource(R.string.transactions_summary_income), data.credit, data.currency, data.creditPercentage)
        SummaryRow(stringResource(R.string.transactions_summary_expenses), data.debit, data.currency, data.debitPercentage)
        SummaryRow(stringResource(R.string.transactions_summary_difference), data.sumDifference, data.currency, null)
    }
}

@Composable
private fun SummaryRow(label: String, amount: BigDecimal, currency: String, percentage: BigDecimal?) {
    val value = FormattingUtils.formatSignedWithUnit(amount, currency)
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(label),
        trailing = if (percentage != null) {
            ListCellUDSTrailing.ValueCaption(value, FormattingUtils.formatPercentage(percentage, true) + " %")
        } else {
            ListCellUDSTrailing.Value(value)
        }
    )
}
