/*
 * Renders the repayment part of a credit card's detail screen: the current billing period,
 * instalment information, a standalone empty-state card, and previews. CardDetailRepaymentsScreen
 * hands its CreditCard straight to RepaymentSection. RepaymentSection builds two large header
 * widgets of list cells from that card. Whether nextStatementDate is present decides which rows
 * are enabled and which rows appear at all. Amounts are formatted by
 * FormattingUtils.formatWithSuffix with a currency, and dates by formatMediumDate. Nothing is
 * remembered between compositions, so the output depends only on the card passed in.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.widget.sampleCreditCard
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun CardDetailRepaymentsScreen(creditCard: CreditCard) {
    RepaymentSection(creditCard)
}

@Composable
fun EmptyRepaymentsState(modifier: Modifier = Modifier) {
    // The passed modifier goes to the card wrapper, not the text, so callers size and place the
    // whole card.
    WidgetUDSCard(modifier) {
        Text(
            stringResource(R.string.cards_info_no_repayments),
            style = UnifiedDesignSystemTheme.typography.cellTitle,
            color = UnifiedDesignSystemTheme.colors.typoUltralight,
        )
    }
}

@Preview
@Composable
private fun EmptyRepaymentsStatePreview() {
    designSystemTheme {
        EmptyRepaymentsState()
    }
}

@Composable
fun RepaymentSection(creditCard: CreditCard) {
    // The bottom padding from sectionSpacing separates this section from whatever the caller
    // places below it.
    Column(modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.sectionSpacing())) {
        HeaderWidget(
            stringResource(R.string.creditcard_label_current_period),
            null,
            size = WidgetHeaderSize.Large,
            showDivider = false,
        ) {
            Column {
                // This one flag drives two things: it sets whether the spent row is enabled, and
                // whether the next-statement row is shown.
                val isPaidBalance = creditCard.nextStatementDate != null
                // A null amount falls back to zero and a null currency to "CZK", so this row
                // always has a value. For example, a card with neither set formats BigDecimal.ZERO
                // with "CZK".
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.creditcard_label_spent_in_current_period)),
                    trailing = ListCellUDSTrailing.Label(
                        FormattingUtils.formatWithSuffix(
                            creditCard.spentInCurrentBalanceAmount ?: BigDecimal.ZERO,
                            creditCard.spentInCurrentBalanceCurrency ?: "CZK",
                        ),
                    ),
                    enabled = isPaidBalance,
                )

                if (isPaidBalance) {
                    // The fallback is an empty trailing label, never a placeholder text.
                    val nextStatementDateText = creditCard.nextStatementDate?.let {
                        FormattingUtils.formatMediumDate(it)
                    } ?: ""
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.creditcard_label_next_statement_date)),
                        trailing = ListCellUDSTrailing.Label(nextStatementDateText),
                    )
                }
            }
        }

        HeaderWidget(
            stringResource(R.string.creditcard_label_instalment_info),
            null,
            size = WidgetHeaderSize.Large,
            showDivider = false,
        ) {
            Column {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.creditcard_label_min_instalment)),
                    trailing = ListCellUDSTrailing.Label(
                        FormattingUtils.formatWithSuffix(
                            when {
                                (creditCard.availableBalanceAmount
                                    ?: BigDecimal.ZERO) < creditCard.cardLimitMaxAmount && creditCard.installmentAmount != null ->
                                    creditCard.installmentAmount

                                else -> BigDecimal.ZERO
                            },
                            creditCard.availableBalanceCurrency,
                        ),
                    ),
                    enabled = true,
                )

                // This row uses the same balance-below-limit rule with amountBalanceAmount. Unlike
                // the always-enabled minimum row, it is enabled only when a next statement date
                // exists.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.creditcard_label_total_instalment)),
                    trailing = ListCellUDSTrailing.Label(
                        FormattingUtils.formatWithSuffix(
                            when {
                                (creditCard.availableBalanceAmount
                                    ?: BigDecimal.ZERO) < creditCard.cardLimitMaxAmount && creditCard.amountBalanceAmount != null ->
                                    creditCard.amountBalanceAmount

                                else -> BigDecimal.ZERO
                            },
                            creditCard.availableBalanceCurrency,
                        ),
                    ),
                    enabled = creditCard.nextStatementDate != null,
                )

                // The instalment-date row is gated on nextStatementDate, not on installmentDate. A
                // card with a statement date but no installmentDate therefore shows this row with
                // an empty label.
                if (creditCard.nextStatementDate != null) {
                    val instalmentDateText = creditCard.installmentDate?.let {
                        FormattingUtils.formatMediumDate(it)
                    } ?: ""
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.creditcard_label_instalment_date)),
                        trailing = ListCellUDSTrailing.Label(instalmentDateText),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun RepaymentsSectionPreview() {
    designSystemTheme {
        // Renders the section with the sample card from the widget package inside the
        // design-system theme.
        RepaymentSection(creditCard = sampleCreditCard())
    }
}
