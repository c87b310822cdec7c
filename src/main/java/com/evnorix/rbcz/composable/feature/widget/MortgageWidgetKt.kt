/*
 * Renders the mortgage cards on the dashboard. The multi-loan variant hands all rendering to the
 * shared dashboard multi-widget and only supplies mortgage-specific texts. The single-loan variant
 * stacks three parts in a card: a header with the loan nickname and contract number, a balance
 * block, and a banner. Callers own every click and display callback, and the blur flag is
 * forwarded to the balance components so amounts can be hidden.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.thenIfNotNull
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.SmallBanner
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardMultiWidget
import com.evnorix.rbcz.composable.utils.withContentDescription
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

@Composable
fun MortgageMultiWidget(
    modifier: Modifier = Modifier,
    controller: NavController,
    data: MortgageMultiWidgetData,
    blurBalances: Boolean = false,
    onItemClick: ((Loan) -> Unit)? = null,
) {
    // Layout, item rendering and navigation all happen inside DashboardMultiWidget; this call only
    // fixes the title, count pill, more-button and TalkBack strings, and forwards the item click
    // unchanged.
    DashboardMultiWidget(
        modifier = modifier,
        navController = controller,
        widgetData = data,
        blurBalances = blurBalances,
        titleTextId = R.string.widget_multi_title_loans_mortgage,
        pillTextId = R.string.widget_multi_label_mortgages_count,
        buttonTextId = R.string.widget_multi_button_mortgages_more,
        contentDescription = stringResource(R.string.talkback_widget_mortgage),
        onItemClick = onItemClick,
    )
}

@Composable
fun MortgageWidget(
    modifier: Modifier = Modifier,
    data: MortgageWidgetData,
    blurBalance: Boolean = false,
    onWidgetClick: (() -> Unit)? = null,
    onBannerClick: (() -> Unit)? = null,
    onBannerDisplay: ((BannerItem) -> Unit)? = null,
) {
    WidgetUDSCard(
        modifier = modifier.withContentDescription(
            stringResource(R.string.talkback_widget_mortgage),
        ),
    ) {
        // thenIfNotNull adds the clickable modifier only when onWidgetClick is present, so a card
        // without a handler has no click semantics; the safe call is still needed because the
        // lambda captures the nullable parameter.
        Column(
            modifier = Modifier.thenIfNotNull(onWidgetClick) { Modifier.clickable { onWidgetClick?.invoke() } },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null nickname becomes an empty title, and the same value feeds the accessibility
            // label so the spoken and visible names always match.
            WidgetHeader(
                title = data.loan.nicknameOrDefaultNickname.orEmpty(),
                titleContentDescription = stringResource(
                    R.string.talkback_field_loan_name,
                    data.loan.nicknameOrDefaultNickname.orEmpty(),
                ),
                trailing = WidgetHeaderTrailing.Pill(
                    text = data.loan.contractNumber,
                ),
                trailingContentDescription = stringResource(
                    R.string.talkback_field_loan_contract_number,
                    data.loan.contractNumber,
                ),
            )

            // The headline figure is actualBalance, while the label embeds approvedLoanAmount
            // formatted as a plain decimal; a missing currencyId is passed on as an empty string.
            BalanceWidget(
                balance = data.loan.actualBalance,
                currency = data.loan.currencyId.orEmpty(),
                label = stringResource(
                    R.string.widget_loan_mortgage_label_amount_repaid_android,
                    FormattingUtils.formatPlainDecimal(data.loan.approvedLoanAmount),
                ),
                blurBalance = blurBalance,
            )

            // The banner and both callbacks are passed through as given, so any null handling is
            // left to SmallBanner.
            SmallBanner(
                banner = data.banner,
                onClick = onBannerClick,
                onDisplay = onBannerDisplay,
            )
        }
    }
}

@Composable
@Preview
private fun MortgageWidgetPreview() {
    designSystemTheme {
    }
}
