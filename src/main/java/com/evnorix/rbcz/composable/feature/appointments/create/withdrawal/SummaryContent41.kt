/*
 * Renders the withdrawal appointment summary as a top-aligned column of rows: source account,
 * date, time, amount and, for note-based entries, the requested nominals. Every value comes from
 * constructor fields read during composition, and null inputs are shown as empty text instead of
 * failing. The amount row's divider and the nominals row hang on the same NOTES check, so they
 * appear or disappear together.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

/**
 * Only amount, currency and the entry type are required; nominalsAsString is read only when
 * selectedEnterAmountType is NOTES.
 */
private class SummaryContent41(
    private val selectedAccount: BankAccountWithCurrency?,
    private val date: Date?,
    private val time: String?,
    private val amount: BigDecimal,
    private val currency: String,
    private val selectedEnterAmountType: EnterAmountType,
    private val nominalsAsString: String?
) : @Composable() () -> Unit {
    /**
     * When selectedAccount is null, the account row still renders, with an empty name and an empty
     * account number.
     */
    @Composable
    override fun invoke() {
        // The rows are emitted in a fixed order: account, date, time, amount, then nominals. The
        // date row uses FormattingUtils' month-year format. The time label joins three parts: the
        // localized prefix, the single character built by decodeChars, and the time. A null time
        // leaves only the prefix and that character.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                ListCellUDSLocalized(
                    trailing = ListCellUDSTrailing.CaptionLabel(
                        title = RichText(selectedAccount?.displayName ?: ""),
                        label = RichText(selectedAccount?.formattedAccountNumberWithBankCode ?: "")
                    ),
                    title = createLabel(stringResource(id = R.string.payment_label_from_account)),
                    chevron = true
                )
                ListCellUDSLocalized(
                    trailing = ListCellUDSTrailing.Label(
                        label = date?.let { FormattingUtils.getMonthYearFormat().format(date) } ?: ""),
                    title = createLabel(stringResource(id = R.string.appointments_withdrawal_new_label_date)),
                    chevron = true
                )
                ListCellUDSLocalized(
                    trailing = ListCellUDSTrailing.Label(
                        label = stringResource(id = R.string.appointments_label_withdrawal_time_after) +
                            String(decodeChars(1538857102 - 1112852402 - 103)).intern() + (time
                            ?: "")
                    ),
                    title = createLabel(stringResource(id = R.string.appointments_withdrawal_new_summary_label_time)),
                    chevron = true
                )
                PaymentSummaryGenericField(
                    value = FormattingUtils.formatSignedWithUnit(amount, currency),
                    label = stringResource(id = R.string.appointments_withdrawal_new_summary_label_amount),
                    showDivider = selectedEnterAmountType == EnterAmountType.NOTES
                )
                if (selectedEnterAmountType == EnterAmountType.NOTES) {
                    // This row is added only for NOTES, directly after the amount row whose
                    // divider the same check turned on. Unlike the rows above, it has no chevron.
                    ListCellUDSLocalized(
                        trailing = ListCellUDSTrailing.Label(label = nominalsAsString ?: ""),
                        title = createLabel(stringResource(R.string.appointments_withdrawal_new_summary_label_nominals)),
                        chevron = false
                    )
                }
            })
    }

    // Builds a one-character array from the encoded key.
    private fun decodeChars(key: Int): CharArray = charArrayOf((0x5055 xor key).toChar())
}
