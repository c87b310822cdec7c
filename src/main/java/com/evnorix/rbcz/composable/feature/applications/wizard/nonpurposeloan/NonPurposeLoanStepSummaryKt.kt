package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanApplicationSummaryModel
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

// Loan summary section of the non-purpose loan step: application type, amounts, account,
// instalments, rate, insurance fee and the fee links.
@Composable
private fun LoanPart(
    summaryData: NonPurposeLoanApplicationSummaryModel,
    onLinkClick: (Int) -> Unit
) = with(summaryData) {

    HeaderWidget(
        headerText = stringResource(R.string.applications_wizard_step04_loa_label_details),
        headerSize = WidgetHeaderSize.Large
    ) {
        Column {
            val applicationTitle = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_label_application))
            // A null id stays null here and makes the requireNotNull checks below throw
            // IllegalArgumentException during composition, carrying requireMessage.
            val applicationType = ApplicationStepScreenData.applicationId?.toInt()
            // The text is rebuilt from the seed on every recomposition; intern() makes equal
            // results share one pooled instance.
            val requireMessage = String(requireMessageChars(653018081 - 484737876 - 23)).intern()

            // Type 10 shows the loan title, any other type the top-up title.
            ListCellUDS(
                title = applicationTitle,
                trailing = ListCellUDSTrailing.Label(
                    stringResource(
                        if (requireNotNull(applicationType) { requireMessage } == 10)
                            R.string.applications_wizard_micro_loan_title
                        else
                            R.string.applications_wizard_micro_loan_topup_title
                    )
                ),
                showDivider = true
            )

            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_label_loan_amount)),
                trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(amount.amount, amount.currencyId, true)),
                showDivider = true
            )

            // The amount on the account is shown only for type 11.
            if (requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) { requireMessage } == 11) {
                // This uses the loan amount's currency, so amountOnAccount is assumed to be in the
                // loan currency.
                ListCellUDS(
                    title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_loa_label_on_account)),
                    trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(amountOnAccount, amount.currencyId, true)),
                    showDivider = true
                )
            }

            // With no offer account the row still shows, with an empty name and number.
            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_account)),
                trailing = ListCellUDSTrailing.LabelCaption(
                    RichText(offerAccount?.friendlyName ?: ""),
                    RichText(offerAccount?.formattedAccountNumber ?: "")
                ),
                showDivider = true
            )

            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_loa_label_instalments)),
                trailing = ListCellUDSTrailing.Label(paymentCount.toString()),
                showDivider = true
            )

            // The instalment is also shown in the loan amount's currency.
            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_loa_label_instalment)),
                trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(instalment, amount.currencyId, true)),
                showDivider = true
            )

            // The rate is formatted as a plain number and the annual percent suffix is appended
            // after it.
            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_label_rate)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.formatAmount(interestRate) +
                        stringResource(R.string.applications_annual_percent)
                ),
                showDivider = true
            )

            // The row needs both a fee and withInsurance. A fee without the flag, or the flag
            // without a fee, shows nothing.
            insuranceFee?.let {
                if (summaryData.withInsurance) {
                    ListCellUDS(
                        title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_label_insurance_fee)),
                        trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(it.amount, it.currencyId, true)),
                        showDivider = true
                    )
                }

            }

            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_reservation_fee)),
                trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_new_tab), null),
                showDivider = true
            ) {
                // The icon marks an external link; the click passes only the link id to the
                // caller.
                onLinkClick(InformationLinkApp.OrderingWebAreaReservationFee)
            }

            // As the last row it has no divider.
            ListCellUDS(
                title = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_service_fee)),
                trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_new_tab), null)
            ) {
                onLinkClick(InformationLinkApp.OrderingWebAreaSquareServiceFee)
            }
        }
    }

}

// Builds the message of the failed application type check.
private fun requireMessageChars(seed: Int): CharArray {
    // The size must cover every index written below, up to 23.
    val chars = CharArray(24)
    // Only this character depends on the seed. Every other character is XOR-chained from one
    // already set, so changing the seed changes the whole message.
    chars[5] = (0xffffc004.toInt() xor seed).toChar()
    chars[3] = (chars[5].code xor 0x7).toChar()
    chars[1] = (chars[3].code xor 0x10).toChar()
    chars[23] = (chars[3].code xor 0x5b).toChar()
    chars[19] = (chars[1].code xor 0xb).toChar()
    chars[14] = (chars[1].code xor 0x45).toChar()
    chars[6] = (chars[3].code xor 0x10).toChar()
    chars[11] = (chars[14].code xor 0x4c).toChar()
    chars[9] = (chars[6].code xor 0x13).toChar()
    chars[2] = (chars[1].code xor 0x14).toChar()
    chars[17] = (chars[2].code xor 0x2).toChar()
    chars[21] = (chars[9].code xor 0x1a).toChar()
    chars[13] = (chars[3].code xor 0x10).toChar()
    chars[15] = (chars[19].code xor 0x19).toChar()
    chars[20] = (chars[17].code xor 0x6).toChar()
    chars[7] = (chars[20].code xor 0x11).toChar()
    chars[16] = (chars[3].code xor 0x14).toChar()
    chars[22] = (chars[15].code xor 0x1b).toChar()
    chars[4] = (chars[21].code xor 0x5).toChar()
    chars[0] = (chars[20].code xor 0x27).toChar()
    chars[18] = (chars[17].code xor 0x53).toChar()
    chars[12] = (chars[16].code xor 0x14).toChar()
    chars[8] = (chars[12].code xor 0x55).toChar()
    chars[10] = (chars[4].code xor 0x8).toChar()
    return chars
}
