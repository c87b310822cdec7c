/*
 * Renders the status part of a Spok savings-rule detail: a next-payment section showing how far
 * the accumulated amount has come towards its threshold and, when there are transactions, a short
 * list of recent payments. SpokDetailStatusScreen takes everything from one
 * CumulativeTransactionHistoryResponse and formats all money with FormattingUtils in that
 * response's currency. Each payment row is drawn by SpokTransactionItem. Tapping a row stores its
 * transaction id in SavingsGoalScreenData.goalName and then opens the transaction-detail route,
 * and the show-all button opens the all-transactions route. The info cell just forwards taps to
 * the caller's bottom-sheet callback.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithTextLabels
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.LabelCaptions
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransaction
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

/**
 * Stateless: it holds no remembered state, so every recomposition rebuilds both sections from the
 * current cumulativeHistory.
 */
@Composable
fun SpokDetailStatusScreen(
    navController: NavHostController,
    cumulativeHistory: CumulativeTransactionHistoryResponse,
    onShowSpokInfoBottomSheet: () -> Unit
) {
    // Stacks the next-payment section above the optional payments section, both top- and
    // start-aligned.
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Groups three items under the next-payment title: the info cell with the threshold, the
        // amount saved so far, and the progress bar between zero and that threshold.
        HeaderWidget(
            title = stringResource(id = R.string.account_savings_rules_detail_label_next_payment),
            subtitle = null,
            size = WidgetHeaderSize.Large,
            showDivider = false,
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The threshold is inserted into a formatted string resource. Tapping the cell
                // shows nothing by itself; it only calls onShowSpokInfoBottomSheet.
                ContainedCellUDS(
                    primaryText = stringResource(
                        id = R.string.account_savings_rules_detail_label_next_payment_info_android,
                        FormattingUtils.formatSigned(
                            cumulativeHistory.cumulativeThreshold,
                            cumulativeHistory.currency,
                            true,
                        )
                    ),
                    leading = {
                        Icon(
                            painter = painterResource(id = R.drawable.ui_ic_info_circle_outlined),
                            contentDescription = null
                        )
                    },
                    onClick = onShowSpokInfoBottomSheet,
                    style = ContainedCellUDSDefaults.infoStyle()
                )
                // Shows the accumulated amount, formatted the same way as the threshold so the two
                // can be compared directly.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_savings_rules_detail_label_next_payment_chart_saved)),
                    trailing = ListCellUDSTrailing.BoldText(
                        FormattingUtils.formatSigned(
                            cumulativeHistory.cumulative,
                            cumulativeHistory.currency,
                            true,
                        )
                    ),
                )
                // Progress is the saved share of the threshold, computed in Float. For example, a
                // cumulative of 150 against a threshold of 600 gives 0.25. The bar's labels run
                // from a formatted zero to the formatted threshold.
                progressBarWithTextLabels(
                    progress = cumulativeHistory.cumulative.toFloat() / cumulativeHistory.cumulativeThreshold.toFloat(),
                    startLabel = FormattingUtils.formatSigned(BigDecimal.ZERO, cumulativeHistory.currency, true),
                    endLabel = FormattingUtils.formatSigned(cumulativeHistory.cumulativeThreshold, cumulativeHistory.currency, true),
                    color = ProgressBarColor.SUCCESS
                )
            }
        }

        // With no transactions, the whole payments header is left out rather than shown empty.
        if (cumulativeHistory.transactions.isNotEmpty()) {
            HeaderWidget(
                title = stringResource(id = R.string.account_savings_rules_detail_label_payments),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false,
            ) {
                // For the divider rule, five transactions give minOf(5, 3) - 1 = 2, so rows 0 and
                // 1 get a divider and row 2 does not. With two transactions the limit is 1, so
                // only row 0 has one.
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // Shows at most three payments; the last one listed has no divider.
                    cumulativeHistory.transactions.take(3).forEachIndexed { index, item ->
                        SpokTransactionItem(
                            transaction = item,
                            showDivider = index < minOf(cumulativeHistory.transactions.size, 3) - 1,
                            onClick = {
                                SavingsGoalScreenData.goalName = item.transactionId
                                navController.navigate(NavigationScreen.SpokTransactionDetail.route)
                            }
                        )
                    }
                    // The button appears only when some transactions were cut off by take(3). It
                    // navigates without passing any argument.
                    if (cumulativeHistory.transactions.size > 3) {
                        ScaffoldTextButton(
                            text = stringResource(
                                id = R.string.account_savings_rules_detail_label_payments_show_all,
                            )
                        ) {
                            navController.navigate(NavigationScreen.SpokAllTransactions.route)
                        }
                    }
                }
            }
        }

    }
}

/**
 * Draws one payment row. The caller decides whether a divider follows it, and the modifier is
 * passed through unchanged to the list cell.
 */
@Composable
fun SpokTransactionItem(
    modifier: Modifier = Modifier,
    transaction: CumulativeTransaction,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The label has three captions: a fixed payment-name string, the counter-account built from
    // numberPart1, numberPart2 and bankCode through joinThreeParts, and createdAt in the default
    // date format. The amount uses formatWithOptions rather than the formatSigned used in the
    // header, and is shown in the success value style.
    ListCellUDSLocalized(
        modifier = modifier,
        label = LabelCaptions(
            firstCaption = stringResource(id = R.string.account_savings_rules_detail_label_payment_name),
            secondCaption = FormattingUtils.joinThreeParts(
                transaction.resourceAccount.numberPart1,
                transaction.resourceAccount.numberPart2,
                transaction.resourceAccount.bankCode
            ),
            thirdCaption = FormattingUtils.getDefaultDateFormat().format(transaction.createdAt),
        ),
        leading = ListCellUDSLeading.Squircle(
            resource = R.drawable.ui_ic_arrows_diag_outlined,
            contentDescription = null,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
            palette = SquirclePalette.Subtle
        ),
        trailing = ListCellUDSTrailing.ValueSuccess(
            FormattingUtils.formatWithOptions(
                transaction.amount,
                transaction.currency,
                false,
                true
            )
        ),
        showDivider = showDivider,
        onListCellClick = onClick
    )
}
