/*
 * Shows the confirmation summary of a card transaction instalment plan before the user confirms
 * it. EppSummaryScreen reads the chosen installment and its transaction from the shared
 * EppScreenData holder and fails if either is missing. It then passes plain values to a private
 * content composable. That composable lays out a transaction section, a repayment section and a
 * centred confirmation note inside a scaffold. The footer button opens the EppCertification route,
 * so earlier steps must fill EppScreenData before this screen is reached.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericDateField
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Installment
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal
import java.util.Date

/**
 * Screen displaying chosen parameters of instalment
 */
@Composable
fun EppSummaryScreen(controller: NavHostController) {
    // requireNotNull throws IllegalArgumentException when the shared holder was not filled, so no
    // empty-state UI is shown instead.
    val installment = requireNotNull(EppScreenData.installment)
    val transaction = requireNotNull(EppScreenData.transaction)
    EppSummaryScreenContent(
        controller = controller,
        installment = installment,
        description = transaction.description,
        accountingAmount = transaction.accountingAmount,
        accountingDate = transaction.accountingDate
    )

    // Records the page view under the EPP summary page id after the content has been emitted.
    logPageView(PageId.APP_APP_CREDIT_CARD_EPP_SUMMARY)
}

/**
 * Takes already unwrapped values rather than reading EppScreenData, which lets the preview below
 * render it without the shared holder.
 */
@Composable
private fun EppSummaryScreenContent(
    controller: NavHostController,
    installment: CreditCardInstallment,
    description: String?,
    accountingAmount: BigDecimal?,
    accountingDate: Date?,
) {
    // The same summary string is also used as the header of the transaction section in
    // EppSummaryTransactionPart.
    val title = stringResource(id = R.string.creditcard_lop_title_summary)
    // Back navigation keeps the back style rather than the close style. The confirm button only
    // navigates forward with no popUpTo, so this summary stays on the back stack under the
    // certification screen.
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = controller,
        title = title,
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.creditcard_lop_button_confirm),
                onClick = { controller.navigate(NavigationScreen.EppCertification.route) }
            )
        }
    ) {
        // Stacks the transaction section, the repayment section and the note from the top on the
        // themed background.
        Column(
            modifier = Modifier
                .background(color = UnifiedDesignSystemTheme.colors.backgroundColor())
                .padding(vertical = UnifiedDesignSystemTheme.spaces.screenVerticalPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EppSummaryTransactionPart(
                description = description,
                accountingAmount = accountingAmount,
                accountingDate = accountingDate
            )
            SummaryInstalmentPart(
                installment = installment
            )
            // The confirmation note is the only centred element, placed below both sections.
            Text(
                modifier = Modifier
                    .padding(all = UnifiedDesignSystemTheme.spaces.textPadding())
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.creditcard_epp_text_summary_confirmation),
                color = UnifiedDesignSystemTheme.colors.textColor(),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.bodyStyle()
            )
        }
    }
}

/**
 * Builds its own NavHostController from the preview context; the sample plan uses three
 * instalments and empty credentials.
 */
@Preview
@Composable
private fun EppSummaryScreenContentPreview() {
    val controller = NavHostController(LocalContext.current)

    designSystemTheme {
        EppSummaryScreenContent(
            controller = controller,
            installment = CreditCardInstallment(
                username = "",
                password = "",
                acceptedByUser = true,
                agreedDate = Date(),
                validDate = Date(),
                amount = BigDecimal.TEN,
                installmentCount = 3,
                regularInstallmentAmount = BigDecimal.ONE,
                firstInstallmentAmount = BigDecimal.TEN,
                lastInstallmentAmount = BigDecimal.TEN,
                totalRepaymentAmount = BigDecimal.TEN,
                interestRate = BigDecimal.TEN,
                rpsn = BigDecimal.TEN,
                purpose = ""
            ),
            description = "Preview",
            accountingAmount = BigDecimal.TEN,
            accountingDate = Date()
        )
    }
}

@Composable
private fun EppSummaryTransactionPart(
    description: String?,
    accountingAmount: BigDecimal?,
    accountingDate: Date?
) {
    // True only for a non-null, non-empty description. With "" it is false, so the description row
    // is hidden and the date row drops its divider.
    val isDescription = description.isNullOrEmpty().not()
    HeaderWidget(
        title = stringResource(id = R.string.creditcard_lop_title_summary),
        subtitle = null,
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // abs shows a negative booking such as -1500 as 1500 CZK. requireNotNull throws when
            // accountingAmount is null, even though SummaryAmountField itself accepts null.
            SummaryAmountField(
                label = R.string.creditcard_epp_summary_label_amount,
                amount = requireNotNull(accountingAmount?.abs()),
                showDivider = true
            )
            // Draws a divider only when the description row follows it.
            PaymentSummaryGenericDateField(
                label = stringResource(id = R.string.creditcard_epp_summary_label_accounting_date),
                value = accountingDate,
                showDivider = isDescription
            )
            if (isDescription) {
                // Here description is known to be non-empty, so the elvis fallback only satisfies
                // the nullable type.
                PaymentSummaryGenericField(
                    label = stringResource(id = R.string.creditcard_epp_summary_label_description),
                    value = description ?: "",
                    showDivider = false
                )
            }
        }
    }
}

/**
 * Resolves the label resource and formats the amount with a CZK suffix through
 * FormattingUtils.formatWithSuffix. A null amount is passed straight through to that formatter.
 */
@Composable
fun SummaryAmountField(
    @StringRes label: Int,
    amount: BigDecimal?,
    showDivider: Boolean
) {
    PaymentSummaryGenericField(
        label = stringResource(id = label),
        value = FormattingUtils.formatWithSuffix(amount, "CZK"),
        showDivider = showDivider
    )
}

/**
 * Accepts any Installment, and EppSummaryScreenContent passes it a CreditCardInstallment. Rows
 * appear in a fixed order, and only the last row has no divider.
 */
@Composable
fun SummaryInstalmentPart(
    installment: Installment
) {
    HeaderWidget(
        title = stringResource(id = R.string.creditcard_lop_title_repayment),
        subtitle = null,
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The instalment count is shown as a raw integer with no unit suffix.
            PaymentSummaryGenericField(
                label = stringResource(id = R.string.creditcard_epp_label_slider_months),
                value = installment.installmentCount.toString(),
                showDivider = true,
            )
            SummaryAmountField(
                label = R.string.creditcard_lop_label_regular_installment,
                amount = installment.regularInstallmentAmount,
                showDivider = true
            )
            SummaryAmountField(
                label = R.string.creditcard_lop_label_first_installment,
                amount = installment.firstInstallmentAmount,
                showDivider = true
            )
            SummaryAmountField(
                label = R.string.creditcard_lop_label_last_installment,
                amount = installment.lastInstallmentAmount,
                showDivider = true
            )
            // The interest rate is formatted as a plain decimal, and " %" is appended afterwards
            // rather than by the formatter.
            PaymentSummaryGenericField(
                label = stringResource(id = R.string.creditcard_lop_label_interest_rate),
                value = FormattingUtils.formatPlainDecimal(installment.interestRate) + " %",
                showDivider = true
            )
            SummaryAmountField(
                label = R.string.creditcard_lop_label_total_amount,
                amount = installment.totalRepaymentAmount,
                showDivider = true
            )
            // RPSN is the closing row of the section, so showDivider is false here.
            PaymentSummaryGenericField(
                label = stringResource(id = R.string.creditcard_lop_label_rpsn),
                value = FormattingUtils.formatPlainDecimal(installment.rpsn) + " %",
                showDivider = false
            )
        }
    }
}
