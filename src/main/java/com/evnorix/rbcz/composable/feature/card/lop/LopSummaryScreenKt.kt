/*
 * Shows the confirmation summary of the LOP flow before certification. The entry composable reads
 * the chosen variant and interest amount from the shared LopScreenData holder and the payment from
 * PaymentScreenData. It fails fast if any of these is missing, then hands plain values to a
 * stateless content composable. That content stacks a payment widget, the instalment part and a
 * centred note inside a scrollable scaffold. Its swipe button moves on to the LopCertification
 * route, so both shared holders must be filled before this screen composes.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.card.epp.SummaryAmountField
import com.evnorix.rbcz.composable.feature.card.epp.SummaryInstalmentPart
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForRecipientField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummarySsField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryVsField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun LopSummaryScreen(
    navController: NavHostController,
    viewModel: PaymentSummaryViewModel = hiltViewModel(),
) {
    // Throwing here happens during composition, so reaching this route before the variant is
    // stored crashes the screen instead of showing empty fields.
    val lopVariant: LopVariant = LopScreenData.variant ?: throw IllegalArgumentException("Required value was null.")
    // This interest amount is the value later passed as `amount` and shown under the amount label
    // of the payment widget.
    val interestAmount: BigDecimal = LopScreenData.interestAmount ?: throw IllegalArgumentException("Required value was null.")
    val selectedPaymentData = PaymentScreenData.paymentData
    // Throws when there is no selected payment at all and also when that payment yields no full
    // address.
    val targetAccountNumber: String = (selectedPaymentData?.getFullAddress()) ?: throw IllegalArgumentException("Required value was null.")

    // The recipient is read from PaymentScreenData again, so it may be null even though the
    // address check passed. `hasPaymentReference()` becomes `isVsFilled`, which only decides a
    // divider further down.
    LopSummaryScreenContent(navController, lopVariant, interestAmount, targetAccountNumber, PaymentScreenData.paymentData?.recipient, viewModel.hasPaymentReference())
    // Sitting in the composable body, this runs on every recomposition of this function, not just
    // once per visit.
    logPageView(PageId.APP_APP_CREDIT_CARD_LOP_SUMMARY)
}

@Composable
private fun LopSummaryScreenContent(navController: NavHostController,
                                    installment: LopVariant,
                                    amount: BigDecimal,
                                    targetAccountNumber: String,
                                    recipient: RecipientData?,
                                    isVsFilled: Boolean) {
    // The confirm button navigates forward without popping anything, so going back from
    // certification returns to this summary.
    RbScaffold(
        scrollable = true,
        title = stringResource(id = R.string.creditcard_lop_title_summary),
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.creditcard_lop_button_confirm),
                onClick = {
                    navController.navigate(NavigationScreen.LopCertification.route)
                }
            )
        }
    ) { _ ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The payment rows come first, then the instalment details of the chosen variant.
            LopSummaryPaymentPart(amount, targetAccountNumber, recipient, isVsFilled)
            SummaryInstalmentPart(installment)

            // `align` works here because the Text is a direct child of the Column, which supplies
            // ColumnScope.
            Text(
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.large)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.creditcard_lop_text_summary_confirmation),
                color = UnifiedDesignSystemTheme.colors.textDefault,
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.body
            )
        }
    }
}

@Composable
@Preview
private fun LopSummaryScreenContentPreview() {
    designSystemTheme {
        // The sample values are consistent: 12 instalments of 9.00 give the 108.00 total
        // repayment.
        LopSummaryScreenContent(
            navController = rememberNavController(),
            installment = LopVariant(
                installmentCount = 12,
                totalRepaymentAmount = BigDecimal("108.00"),
                regularInstallmentAmount = BigDecimal("9.00"),
                firstInstallmentAmount = BigDecimal("9.00"),
                lastInstallmentAmount = BigDecimal("9.00"),
                interestRate = BigDecimal("14.90"),
                rpsn = BigDecimal("15.96")
            ),
            amount = BigDecimal("100.00"),
            targetAccountNumber = "1234567890",
            recipient = RecipientData("John Doe"),
            isVsFilled = true
        )
    }
}

@Composable
private fun LopSummaryPaymentPart(
    amount: BigDecimal,
    targetAccountNumber: String,
    recipient: RecipientData?,
    isVsFilled: Boolean
) {
    // The header reuses the same title string as the scaffold above it.
    HeaderWidget(
        title = stringResource(id = R.string.creditcard_lop_title_summary),
        subtitle = null,
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SummaryAmountField(label = R.string.creditcard_lop_label_amount,
                amount = amount,
                showDivider = true
            )
            // The trailing part shows the account number, plus a recipient caption when one
            // exists.
            ListCellUDSLocalized(
                label = createLabel(stringResource(id = R.string.payment_label_to_account)),
                trailing = createTrailing(targetAccountNumber, recipient),
                showDivider = true
            )
            PaymentSummaryMessageForRecipientField(showDivider = true)
            // The divider below the SS row appears only when a payment reference exists. This
            // separates it from the VS row only in that case.
            PaymentSummarySsField(showDivider = isVsFilled)
            // The VS row is the last row, so it is drawn without a divider.
            PaymentSummaryVsField(false)
        }
    }
}

/**
 * With a recipient whose name is "John Doe", this gives a CaptionLabel of "John Doe" over
 * "1234567890". A recipient with a null name gives an empty caption. No recipient gives a plain
 * "1234567890" label.
 */
private fun createTrailing(targetAccountNumber: String, recipient: RecipientData?) =
    if (recipient != null) {
        ListCellUDSTrailing.CaptionLabel(caption = recipient.name.orEmpty(),
            label = targetAccountNumber)
    } else {
        ListCellUDSTrailing.Label(text = targetAccountNumber)
    }
