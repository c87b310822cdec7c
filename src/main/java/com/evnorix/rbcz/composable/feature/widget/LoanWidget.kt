/*
 * Renders loan cards for a dashboard. One card summarises several loans under a title chosen by
 * their category, and the other shows a single loan's header, balance, optional progress,
 * repaid-amount text and a banner. ConsumerLoanMultiWidget only picks the title resource and hands
 * everything else to DashboardMultiWidget. LoanWidget reads every shown value from widgetData.loan
 * during composition. It derives progress and the repaid text from the category, balance and
 * approved amount, then passes them to BalanceWidget. Category checks compare loanCategory with
 * strings assembled in place from character codes.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import cz.rb.app.smartphonebanking.R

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

@Composable
@Preview
private fun BusinessLoanWidgetPreview() {
  designSystemTheme {
  }
}

@Composable
@Preview
private fun BusinessOverdraftWidgetPreview() {
  designSystemTheme {
  }
}

/**
 * Chooses only the title resource. navController, widgetData, blurBalances and onItemClick pass
 * through unchanged, along with the fixed count label, the more-button text and the cash-loan
 * accessibility description.
 */
@Composable
fun ConsumerLoanMultiWidget(
  modifier: Modifier = Modifier,
  navController: NavController,
  widgetData: LoanMultiWidgetData,
  blurBalances: Boolean = false,
  onItemClick: Function1<Loan, Unit>? = null
) {
  // The title depends on the category of the loans shown in the widget.
  val title = when (widgetData.loanCategory) {
    // Each branch fills a char array through XOR steps that all derive from one seeded entry. A
    // subject when compares with equals, so intern affects only identity, not matching. Any
    // category matching no branch falls back to the consumer title, the same one the first branch
    // gives.
    String(CharArray(8).also { cs ->
      cs[4] = (0x2d93 xor 0x2de6).toChar()
      cs[1] = (cs[4].code xor 0x1a).toChar()
      cs[2] = (cs[4].code xor 0x1b).toChar()
      cs[7] = (cs[1].code xor 0x1d).toChar()
      cs[3] = (cs[4].code xor 6).toChar()
      cs[5] = (cs[2].code xor 3).toChar()
      cs[6] = (cs[3].code xor 0x16).toChar()
      cs[0] = (cs[4].code xor 0x16).toChar()
    }).intern() -> R.string.widget_multi_title_loans_consumer
    String(CharArray(18).also { cs ->
      cs[3] = (0xffffd198.toInt() xor 0xffffd1ea.toInt()).toChar()
      cs[12] = (cs[3].code xor 0x11).toChar()
      cs[10] = (cs[3].code xor 0x14).toChar()
      cs[0] = (cs[10].code xor 9).toChar()
      cs[8] = (cs[12].code xor 0x17).toChar()
      cs[14] = (cs[12].code xor 0xf).toChar()
      cs[16] = (cs[10].code xor 0x12).toChar()
      cs[17] = (cs[3].code xor 0xb).toChar()
      cs[5] = (cs[17].code xor 0xb).toChar()
      cs[4] = (cs[8].code xor 0x10).toChar()
      cs[9] = (cs[3].code xor 0x2d).toChar()
      cs[11] = (cs[12].code xor 2).toChar()
      cs[2] = (cs[16].code xor 0x11).toChar()
      cs[15] = (cs[12].code xor 0xa).toChar()
      cs[13] = (cs[3].code xor 0x1b).toChar()
      cs[6] = (cs[3].code xor 0x13).toChar()
      cs[7] = (cs[6].code xor 7).toChar()
      cs[1] = (cs[4].code xor 0x12).toChar()
    }).intern() -> R.string.widget_multi_title_loans_overdraft_facility
    // This string and the next share one branch, so both categories get the instalment title.
    String(CharArray(10).also { cs ->
      cs[1] = (0xffffa0f4.toInt() xor 0xffffa09a.toInt()).toChar()
      cs[6] = (cs[1].code xor 3).toChar()
      cs[7] = (cs[1].code xor 0xb).toChar()
      cs[3] = (cs[1].code xor 0x1a).toChar()
      cs[2] = (cs[3].code xor 7).toChar()
      cs[4] = (cs[6].code xor 0xc).toChar()
      cs[0] = (cs[7].code xor 0xc).toChar()
      cs[5] = (cs[1].code xor 2).toChar()
      cs[8] = (cs[7].code xor 0xb).toChar()
      cs[9] = (cs[0].code xor 0x1d).toChar()
    }).intern(),
    String(CharArray(17).also { cs ->
      cs[11] = (0xffffa894.toInt() xor 0xffffa8f2.toInt()).toChar()
      cs[0] = (cs[11].code xor 0xf).toChar()
      cs[6] = (cs[0].code xor 4).toChar()
      cs[13] = (cs[6].code xor 0xc).toChar()
      cs[10] = (cs[0].code xor 0x36).toChar()
      cs[9] = (cs[0].code xor 0x1d).toChar()
      cs[16] = (cs[10].code xor 0x2c).toChar()
      cs[14] = (cs[10].code xor 0x32).toChar()
      cs[2] = (cs[14].code xor 0x1e).toChar()
      cs[4] = (cs[2].code xor 0x12).toChar()
      cs[8] = (cs[14].code xor 3).toChar()
      cs[3] = (cs[0].code xor 0x1d).toChar()
      cs[1] = (cs[6].code xor 3).toChar()
      cs[15] = (cs[6].code xor 8).toChar()
      cs[5] = (cs[16].code xor 0x1f).toChar()
      cs[12] = (cs[14].code xor 0x1f).toChar()
      cs[7] = (cs[4].code xor 4).toChar()
    }).intern() -> R.string.widget_multi_title_loans_instalment
    else -> R.string.widget_multi_title_loans_consumer
  }
  // Arguments are positional, so their order must stay aligned with DashboardMultiWidget's
  // parameter list.
  DashboardMultiWidget(
    modifier,
    navController,
    widgetData,
    blurBalances,
    title,
    R.string.widget_multi_label_loans_count,
    R.string.widget_multi_button_loans_more,
    stringResource(R.string.talkback_widget_cash_loan),
    onItemClick
  )
}

@Composable
@Preview
private fun ConsumerLoanWidgetPreview() {
  designSystemTheme {
  }
}

/**
 * Draws one loan card. onWidgetClick controls whether the body is clickable, and the two banner
 * callbacks are used only by SmallBanner.
 */
@Composable
fun LoanWidget(
  modifier: Modifier = Modifier,
  widgetData: LoanWidgetData,
  blurBalance: Boolean = false,
  onWidgetClick: Function0<Unit>? = null,
  onBannerClick: Function0<Unit>? = null,
  onBannerDisplay: Function1<BannerItem, Unit>? = null
) {
  // The cash-loan accessibility description is attached to the card through the caller's modifier.
  WidgetUDSCard(
    modifier.withContentDescription(stringResource(R.string.talkback_widget_cash_loan)),
  ) {
    // thenIfNotNull adds clickable only when onWidgetClick is non-null, so without a callback the
    // column has no click handling.
    Column(
      modifier = Modifier.thenIfNotNull(onWidgetClick) { Modifier.clickable { onWidgetClick?.invoke() } }
    ) {
      // The header shows the nickname and a pill with the contract number, and each gets its own
      // accessibility string; the nickname is asserted non-null at this point.
      WidgetHeader(
        Modifier,
        widgetData.loan.nicknameOrDefaultNickname!!,
        stringResource(R.string.talkback_field_loan_name, widgetData.loan.nicknameOrDefaultNickname),
        false,
        WidgetHeaderTrailing.Pill(widgetData.loan.contractNumber),
        stringResource(R.string.talkback_field_loan_contract_number, widgetData.loan.contractNumber)
      )
      val actualBalance = widgetData.loan.actualBalance
      // A null currency becomes an empty string before it reaches BalanceWidget.
      val currencyId = widgetData.loan.currencyId ?: ""
      // This category gets neither a progress value nor a repaid label, and it is reused as a
      // branch of the label when below.
      val categoryWithoutProgress = String(CharArray(18).also { cs ->
        cs[1] = (0x65e xor ((0x1e67427a xor 0x7b6744e8) - 106)).toChar()
        cs[6] = (cs[1].code xor 0x17).toChar()
        cs[13] = (cs[6].code xor 8).toChar()
        cs[3] = (cs[13].code xor 0x1b).toChar()
        cs[11] = (cs[6].code xor 0).toChar()
        cs[10] = (cs[11].code xor 7).toChar()
        cs[16] = (cs[11].code xor 0x15).toChar()
        cs[17] = (cs[13].code xor 0x10).toChar()
        cs[12] = (cs[3].code xor 0x11).toChar()
        cs[15] = (cs[13].code xor 0).toChar()
        cs[0] = (cs[6].code xor 0xe).toChar()
        cs[7] = (cs[16].code xor 0x12).toChar()
        cs[9] = (cs[15].code xor 0x36).toChar()
        cs[2] = (cs[16].code xor 0x11).toChar()
        cs[4] = (cs[16].code xor 0x10).toChar()
        cs[14] = (cs[17].code xor 0x15).toChar()
        cs[8] = (cs[1].code xor 2).toChar()
        cs[5] = (cs[0].code xor 0x1d).toChar()
      }).intern()
      // Share of the approved amount that is still outstanding.
      val progress = if (widgetData.loan.loanCategory == categoryWithoutProgress) {
        // BalanceWidget receives null progress for this category.
        null
      } else {
        // Example: a balance of 25000 against an approved 100000 gives 0.25. Both operands are
        // Float, so an approved amount of zero yields Infinity or NaN rather than an exception.
        widgetData.loan.actualBalance.toFloat() / widgetData.loan.approvedLoanAmount.toFloat()
      }
      // The repaid-amount label depends on the loan category.
      val amountRepaid = when (widgetData.loan.loanCategory) {
        // Both strings in this branch use the business label, which shows the approved amount with
        // the currency code (empty when currencyId is null) instead of a repaid sum.
        String(CharArray(10).also { cs ->
          cs[5] = (0x1ce7 xor (2091756587 - 1080528886 + 86)).toChar()
          cs[8] = (cs[5].code xor 2).toChar()
          cs[9] = (cs[8].code xor 0x1a).toChar()
          cs[0] = (cs[9].code xor 0x1d).toChar()
          cs[2] = (cs[8].code xor 0x1d).toChar()
          cs[3] = (cs[0].code xor 0x1d).toChar()
          cs[6] = (cs[2].code xor 0x1e).toChar()
          cs[4] = (cs[2].code xor 0x12).toChar()
          cs[1] = (cs[3].code xor 0x1a).toChar()
          cs[7] = (cs[0].code xor 0xc).toChar()
        }).intern(),
        String(CharArray(17).also { cs ->
          cs[14] = (0x3cab xor (377233221 - -215358872 - 23)).toChar()
          cs[12] = (cs[14].code xor 0x1f).toChar()
          cs[1] = (cs[12].code xor 0x1c).toChar()
          cs[8] = (cs[1].code xor 0).toChar()
          cs[2] = (cs[8].code xor 0x1d).toChar()
          cs[9] = (cs[8].code xor 0x1a).toChar()
          cs[13] = (cs[14].code xor 0xc).toChar()
          cs[5] = (cs[2].code xor 0x1f).toChar()
          cs[3] = (cs[8].code xor 0x1a).toChar()
          cs[16] = (cs[3].code xor 7).toChar()
          cs[11] = (cs[8].code xor 8).toChar()
          cs[15] = (cs[2].code xor 0x16).toChar()
          cs[0] = (cs[9].code xor 0x1d).toChar()
          cs[6] = (cs[8].code xor 3).toChar()
          cs[7] = (cs[13].code xor 4).toChar()
          cs[10] = (cs[8].code xor 0x31).toChar()
          cs[4] = (cs[14].code xor 0xc).toChar()
        }).intern() -> stringResource(
          R.string.widget_loan_business_label_amount_repaid_android,
          FormattingUtils.formatPlainDecimal(widgetData.loan.approvedLoanAmount),
          widgetData.loan.currencyId ?: ""
        )
        // Branches are tried top to bottom, so this category gets no label unless it equals one of
        // the strings above. In the default branch below, the label gets the approved amount and
        // the approved amount minus the balance: 100000 approved with 25000 left gives 100000 and
        // 75000.
        categoryWithoutProgress -> null
        else -> stringResource(
          R.string.widget_loan_label_amount_repaid_android,
          FormattingUtils.formatPlainDecimal(widgetData.loan.approvedLoanAmount),
          FormattingUtils.formatPlainDecimal(
            widgetData.loan.approvedLoanAmount.subtract(widgetData.loan.actualBalance)
          )
        )
      }
      // Arguments are positional: balance, currency, progress and the repaid label fill their
      // slots, the remaining slots get fixed null and false values, and blurBalance comes last.
      BalanceWidget(
        Modifier, actualBalance, currencyId, progress, null, null, amountRepaid, null, false, blurBalance
      )
      // The banner sits inside the same column after the balance, so it is drawn within the
      // clickable area when onWidgetClick is set.
      SmallBanner(widgetData.banner, onBannerClick, onBannerDisplay)
    }
  }
}
