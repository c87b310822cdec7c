/*
 * Renders a withdrawal appointment's detail as a vertical list of labelled cells for the source
 * account, date, time, approximate amount and, when present, nominal values. Each cell pairs a
 * localized label with trailing text read from the models. A null field shows as an empty string
 * rather than hiding its row; the nominals row is the only one that can be left out.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.model.appointments.WithdrawalDetailModel
import com.evnorix.rbcz.composable.common.components.createLabel
import cz.rb.app.smartphonebanking.R

/**
 * Both parameters have the same type, but only nominalValuesText is read from withdrawal and every
 * other field comes from model, so a caller can pass one instance for both.
 */
internal class WithdrawalDetailRows(
    private val model: WithdrawalDetailModel, // friendlyName, formattedAccountNumber, formattedDate, formattedTime, formattedAmount
    private val withdrawal: WithdrawalDetailModel // formattedNominals
) {

    /**
     * Emits the rows in a fixed order with dividers between them. The amount row draws its divider
     * only when withdrawal has non-empty nominal text. The time row joins the localized prefix,
     * the one character that decodeChar returns, and timeText, which becomes an empty string when
     * null, so the prefix and that character still show.
     */
    @Composable
    fun content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // account cell
            ListCellUDSLocalized(
                label = createLabel(stringResource(R.string.payment_label_from_account)),
                trailing = ListCellUDSTrailing.CaptionLabel(
                    caption = model.accountFriendlyName ?: "",
                    label = model.accountNumber ?: ""
                ),
                showDivider = true
            )
            // date
            ListCellUDSLocalized(
                label = createLabel(stringResource(R.string.appointments_withdrawal_detail_label_date)),
                trailing = ListCellUDSTrailing.Label(text = model.monthText ?: ""),
                showDivider = true
            )
            // time
            ListCellUDSLocalized(
                label = createLabel(stringResource(R.string.appointments_withdrawal_detail_label_time)),
                trailing = ListCellUDSTrailing.Label(text = stringResource(R.string.appointments_label_withdrawal_time_after) + decodeChar((-125 - 557621871) xor 0x8b79ea68.toInt()).concatToString() + (model.timeText ?: "")),
                showDivider = true
            )
            // withdrawal amount
            ListCellUDSLocalized(
                label = createLabel(stringResource(R.string.appointments_withdrawal_detail_label_amount)),
                trailing = ListCellUDSTrailing.Label(text = model.approxTotalValueText ?: ""),
                showDivider = !withdrawal.nominalValuesText.isNullOrEmpty()
            )
            // nominals
            withdrawal.nominalValuesText?.let {
                // This row appears only when nominalValuesText is non-null, and as the last row it
                // draws no divider.
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.appointments_withdrawal_detail_label_nominals)),
                    trailing = ListCellUDSTrailing.Label(text = it),
                    showDivider = false
                )
            }
        }

    }

    // builds a one-character string from an encoded key
    private fun decodeChar(key: Int): CharArray = charArrayOf((0xffffb75c.toInt() xor key).toChar())
}
