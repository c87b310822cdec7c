/*
 * Renders the detail screen for a deferred-payment loan: an optional summary widget, a status
 * notice, a two-segment tab bar and the body of the chosen tab. Loading, widget, account and
 * failure flags come from the view model's LiveData, observed as Compose state. The payment record
 * itself is read from LoanScreenData.deferredPayment. The view model is refreshed when the screen
 * enters composition, and the saved tab selection decides both which body is drawn and whether the
 * footer offers the repay button. Private helpers lay out the rows of each tab and build the short
 * suffix strings passed to the amount formatter.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidget
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun DeferredPaymentDetailScreen(
    navController: NavHostController,
    viewModel: DeferredPaymentDetailViewModel = hiltViewModel(),
) {
    // Defaults to true, so the scaffold shows its loading state until the view model posts a
    // value.
    val loading by viewModel.loading.observeAsState(true)
    val widgetData by viewModel.widgetData.observeAsState()
    // Defaults to true, so the repay button and the auto-repayment notice are shown until the view
    // model reports that no CZK account is available.
    val hasCzkAccount by viewModel.czkAccountAvailable.observeAsState(true)
    val repaymentFailed by viewModel.repaymentFailed.observeAsState(false)
    // The state is destructured into the current value and its setter; rememberSaveable keeps the
    // chosen tab across recreation of the screen.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(DeferredPaymentDetailTabType.Repayment) }
    // The array order fixes the segment order, and indexOf maps the saved selection to the
    // highlighted segment, e.g. Detail gives index 1.
    val tabs = arrayOf(DeferredPaymentDetailTabType.Repayment, DeferredPaymentDetailTabType.Detail)

    // Keyed on the view model, so refresh runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.refresh()
    }

    // Only reachable from the contract row of the Detail tab, which exists only when the payment
    // has a contract document id.
    val onOpenDocument = {
        navController.navigate(NavigationScreen.DeferredPaymentPdf.route)
    }

    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.dp_loan_title),
        footer = {
            if (selectedTab == DeferredPaymentDetailTabType.Repayment) {
                // The repay button needs both the Repayment tab and a CZK account; on the Detail
                // tab the footer stays empty.
                if (hasCzkAccount) {
                    ScaffoldMainButton(stringResource(R.string.dp_loan_button_repay), onClick = DeferredPaymentNavigationAction(navController))
                }
            }
        },
        loading = loading!!,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
    ) { _ ->
        Column {
            // The widget is left out until the view model has emitted widget data.
            widgetData?.let { DeferredPaymentWidget(widgetData = it) }

            // The failure warning takes priority over the info notice: if repaymentFailed and
            // hasCzkAccount are both true, only the warning appears. If both are false, no notice
            // is drawn. If no payment is stored, the notice and the tab body are skipped, but the
            // tab bar is still drawn.
            LoanScreenData.deferredPayment?.let { payment ->
                if (repaymentFailed) {
                    ContainedCellUDS(
                        stringResource(
                            R.string.dp_loan_alert_repayment_failed_android,
                            FormattingUtils.getMonthYearFormat().format(payment.maturityDate),
                        ),
                        style = ContainedCellUDSDefaults.warningStyle(),
                    )
                } else if (hasCzkAccount) {
                    ContainedCellUDS(
                        stringResource(
                            R.string.dp_loan_alert_auto_repayment_android,
                            FormattingUtils.getMonthYearFormat().format(payment.maturityDate),
                        ),
                        style = ContainedCellUDSDefaults.infoStyle(),
                    )
                }
            }

            val tabModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium)
            val bottomSpacing = UnifiedDesignSystemTheme.spaces.medium
            // Each segment's click stores its own tab through the setter, which recomposes the
            // screen with the new body and footer.
            SegmentedTabUDS(
                tabs.map { tab -> TabUDS({ onTabSelected(tab) }, stringResource(tab.title)) },
                false,
                tabModifier.fillMaxWidth().padding(bottom = bottomSpacing),
                tabs.indexOf(selectedTab),
            )

            // The else branch draws nothing for any selection other than the two listed tabs.
            LoanScreenData.deferredPayment?.let { payment ->
                when (selectedTab) {
                    DeferredPaymentDetailTabType.Repayment -> RepaymentTabContent(payment)
                    DeferredPaymentDetailTabType.Detail -> DetailTabContent(payment, onOpenDocument)
                    else -> {}
                }
            }
        }
    }

    // Records a page view under this screen's page id after the scaffold has been composed.
    logPageView(PageId.DEFERRED_PAYMENT_LOAN_DETAIL)
}

/**
 * Detail tab body: purchase price, purchase date and, when a contract document id is present, a
 * contract row that calls onOpenDocument. The date row shows a divider under the same condition,
 * so the last visible row never has one.
 */
@Composable
private fun DetailTabContent(deferredPayment: DeferredPayment, onOpenDocument: () -> Unit) {
    HeaderWidget(
        stringResource(R.string.dp_loan_label_detail),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        Column {
            // The requested amount is formatted with the three characters built by detailTabChars
            // appended as its suffix.
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_purchase_price)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.formatWithSuffix(
                        deferredPayment.requestedAmount,
                        // Argument is rebuilt from an encoded char table.
                        String(detailTabChars(346293383 - -770794791 - 33)).intern(),
                    ),
                ),
                showDivider = true,
            )
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_purchase_date)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.getMonthYearFormat().format(deferredPayment.purchaseDate),
                ),
                showDivider = deferredPayment.contractDocumentId != null,
            )
            if (deferredPayment.contractDocumentId != null) {
                ListCellUDS(
                    createLabel(stringResource(R.string.dp_loan_link_contract)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onClick = onOpenDocument,
                )
            }
        }
    }
}

/**
 * Repayment tab body: four rows for the total amount with a suffix, the repayment account, the
 * maturity month and year, and the days until maturity.
 */
@Composable
private fun RepaymentTabContent(deferredPayment: DeferredPayment) {
    HeaderWidget(
        stringResource(R.string.dp_loan_label_repayment),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        Column {
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_repayment_amount)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.formatWithSuffix(
                        deferredPayment.totalAmount,
                        // Argument is rebuilt from an encoded char table.
                        String(repaymentTabChars(1832795776 - 1298440523 - 30)).intern(),
                    ),
                ),
                showDivider = true,
            )
            // The account prefix, number and bank code are combined into one label by
            // FormattingUtils.joinThreeParts.
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_repayment_account)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.joinThreeParts(
                        deferredPayment.account.accountNumberPrefix,
                        deferredPayment.account.accountNumber,
                        deferredPayment.account.bankCode,
                    ),
                ),
                showDivider = true,
            )
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_repayment_date)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.getMonthYearFormat().format(deferredPayment.maturityDate),
                ),
                showDivider = true,
            )
            // The day count is shown as a bare number with no unit text.
            ListCellUDS(
                createLabel(stringResource(R.string.dp_loan_label_repayment_days)),
                trailing = ListCellUDSTrailing.Label(deferredPayment.daysTillMaturityDate.toString()),
                showDivider = false,
            )
        }
    }
}

/**
 * Builds three chars by an XOR chain: slot 1 comes from the seed and a constant, slot 0 from slot
 * 1, and slot 2 from slot 0. Slot 1 must be filled first because the other two are derived from
 * it. toChar keeps only the low 16 bits of each value. The caller's seed subtracts a negative
 * literal, which adds it; the total stays within Int range.
 */
private fun detailTabChars(seed: Int): CharArray {
    val chars = CharArray(3)
    chars[1] = (0x69d7 xor seed).toChar()
    chars[0] = (chars[1].code xor 0x19).toChar()
    chars[2] = (chars[0].code xor 8).toChar()
    return chars
}

/**
 * Same three-char chain as detailTabChars, but it starts at slot 0 and runs 0 to 1 to 2 with
 * different masks. The constant is a Long literal narrowed with toInt, and only its low 16 bits
 * matter after toChar. The seed arithmetic at the call site stays within Int range.
 */
private fun repaymentTabChars(seed: Int): CharArray {
    val chars = CharArray(3)
    chars[0] = (0xffff9d54.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 0x19).toChar()
    chars[2] = (chars[1].code xor 0x11).toChar()
    return chars
}
