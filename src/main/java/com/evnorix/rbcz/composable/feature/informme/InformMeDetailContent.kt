/*
 * Renders the read-only details of one alert as a column of labelled rows: the lower and upper
 * limits when present, the timing, the delivery channel and, for contact types other than 3, the
 * contact. Every row goes through the private DetailRow, which wraps ListCellUDS with a
 * secondary-coloured label and a trailing value. The class is itself a composable lambda, so
 * callers build it with an Alert and invoke it during composition, which the stringResource calls
 * require.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.utils.AlertHelper
import cz.rb.app.smartphonebanking.R

internal class InformMeDetailContent(
    val alert: Alert,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row is gated on lowerLimitText, yet the value it shows is lowerLimitAmount;
            // alertType 1 picks the balance-falls-below wording and any other type picks the
            // amount-from wording.
            if (this@InformMeDetailContent.alert.lowerLimitText != null) {
                val label: String =
                    if (this@InformMeDetailContent.alert.alertType == 1) {
                        stringResource(R.string.alerts_switch_balance_falls_below)
                    } else {
                        stringResource(R.string.alerts_label_amount_from)
                    }
                // A null amount falls back to the text built from emptyChars, which ignores its
                // argument and returns no characters.
                val value: String = this@InformMeDetailContent.alert.lowerLimitAmount
                    ?: String(emptyChars(1144026227 - -63458329 + 44))
                run {
                    DetailRow(
                        label = label,
                        value = value,
                    )
                }
            }
            // The upper limit follows the same pattern: it is gated on upperLimitText, shows
            // upperLimitAmount, and alertType 1 selects the balance-exceeds wording.
            this@InformMeDetailContent.alert.upperLimitText?.let { _ ->
                val label: String =
                    if (this@InformMeDetailContent.alert.alertType == 1) {
                        stringResource(R.string.alerts_switch_balance_exceeds)
                    } else {
                        stringResource(R.string.alerts_label_amount_to)
                    }
                val value: String = this@InformMeDetailContent.alert.upperLimitAmount
                    ?: String(emptyChars(1144026227 - -63458329 + 44))
                run {
                    DetailRow(
                        label = label,
                        value = value,
                    )
                }
            }
            // Only allowedTimeFrom decides the branch, so an alert with a start time but a null
            // allowedTimeTo still takes the formatted branch below.
            if (this@InformMeDetailContent.alert.allowedTimeFrom == null) {
                val label: String =
                    stringResource(R.string.alerts_overlay_timing)
                val value: String = stringResource(R.string.alerts_timing_immediately)
                run {
                    DetailRow(
                        label = label,
                        value = value,
                    )
                }
            } else {
                val label: String = stringResource(R.string.alerts_overlay_timing)
                // The pattern from decodeCharsFirst is formatted with four arguments in this
                // order: the from label, allowedTimeFrom, the to label and allowedTimeTo.
                val value: String = java.lang.String.format(
                    String(decodeCharsFirst(1541294982 - 762948179 + 73)),
                    stringResource(R.string.alerts_timing_set_from),
                    this@InformMeDetailContent.alert.allowedTimeFrom,
                    stringResource(R.string.alerts_timing_set_to),
                    this@InformMeDetailContent.alert.allowedTimeTo
                )
                run {
                    DetailRow(
                        label = label,
                        value = value,
                    )
                }
            }
            run {
                // AlertHelper maps the contact type to the channel's label resource; the divider
                // is left off for contact type 3 because no contact row follows in that case.
                DetailRow(
                    label = stringResource(R.string.alerts_overlay_channel),
                    value = stringResource(
                        AlertHelper.getChannelLabelRes(
                            this@InformMeDetailContent.alert.contactType
                        )
                    ),
                    showDivider = (this@InformMeDetailContent.alert.contactType != 3)
                )
            }
            // The contact row is always last, so it never draws a divider; a null contact falls
            // back the same way as the amounts above.
            if (!(this@InformMeDetailContent.alert.contactType == 3)) {
                val label: String = stringResource(R.string.alerts_label_contact)
                val value: String = this@InformMeDetailContent.alert.contact
                    ?: String(emptyChars(1144026227 - -63458329 + 44))
                run {
                    DetailRow(
                        label = label,
                        value = value,
                        showDivider = false,
                    )
                }
            }
        }
    }

    /**
     * Returns an empty array whatever n is, so the argument has no effect on the result.
     */
    private fun emptyChars(n: Int): CharArray = charArrayOf(
    )

    /**
     * Builds an 11-character array in which only out[9] depends directly on n; every other slot is
     * XORed from a slot that is already filled, so the assignments must stay in this order.
     */
    private fun decodeCharsFirst(n: Int): CharArray {
        val out = CharArray(11)
        out[9] = (-24231 xor n).toChar()
        out[8] = (out[9].code xor 5).toChar()
        out[10] = (out[8].code xor 83).toChar()
        out[2] = (out[8].code xor 0).toChar()
        out[0] = (out[2].code xor 5).toChar()
        out[7] = (out[8].code xor 83).toChar()
        out[4] = (out[9].code xor 86).toChar()
        out[1] = (out[7].code xor 0).toChar()
        out[3] = (out[2].code xor 5).toChar()
        out[5] = (out[10].code xor 83).toChar()
        out[6] = (out[0].code xor 0).toChar()
        return out
    }
}

/**
 * One detail of the alert: its label in the secondary colour and its value at the end, with a
 * divider under it unless [showDivider] is false.
 */
@Composable
private fun DetailRow(
    label: String,
    value: String,
    showDivider: Boolean = true,
) {
    ListCellUDS(
        label = ListCellUDSLabel.Label(label, labelColor = UnifiedDesignSystemTheme.colors.textSecondary),
        trailing = ListCellUDSTrailing.Label(value),
        showDivider = showDivider,
    )
}
