/*
 * Shows term deposit periods as a list of selectable cells, putting a checkmark on the cell equal
 * to selectedPeriod and passing clicks to onPeriodSelected. Each cell's text comes from
 * frequencyLabel, which hands the period's frequency and count to frequencyText. frequencyText
 * matches the frequency against two codes built at runtime and picks a weeks or months label; any
 * other frequency is treated as years and converted to months. The labels read string resources,
 * so every function here must be called from composition.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.TermDepositPeriod
import cz.rb.app.smartphonebanking.R

@Composable
fun TermDepositFrequencyBottomSheetContent(
    periods: List<TermDepositPeriod>?,
    selectedPeriod: TermDepositPeriod?,
    onPeriodSelected: (TermDepositPeriod) -> Unit
) {
    // A null list renders no cells, and the checkmark goes to the period for which == (equals)
    // with selectedPeriod holds.
    periods?.forEachIndexed { index, period ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(text = frequencyLabel(period)),
            trailing = if (selectedPeriod == period) {
                ListCellUDSTrailing.Icon(
                    painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                    contentDescription = null,
                    tint = UnifiedDesignSystemTheme.colors.iconSelectedColor()
                )
            } else {
                ListCellUDSTrailing.None
            },
            showDivider = index != periods.size - 1,
            onListCellClick = { onPeriodSelected(period) }
        )
    }
}

@Composable
fun frequencyLabel(period: TermDepositPeriod): String {
    val periodText = frequencyText(period.frequency, period.count)

    return periodText
}

@Composable
fun frequencyText(frequency: String, count: Int): String {
    // Frequency codes are assembled from xor-encoded characters
    val firstCode = CharArray(4)
    // Each later element is derived from an earlier one, so firstCode[3] must be set before the
    // others; secondCode depends on its element 2 in the same way.
    firstCode[3] = (0x2064 xor 0x202f).toChar()
    firstCode[1] = (firstCode[3].code xor 0xe).toChar()
    firstCode[2] = (firstCode[3].code xor 0xe).toChar()
    firstCode[0] = (firstCode[2].code xor 0x12).toChar()

    val secondCode = CharArray(5)
    secondCode[2] = (0x1508 xor 0x1546).toChar()
    secondCode[0] = (secondCode[2].code xor 3).toChar()
    secondCode[1] = (secondCode[2].code xor 1).toChar()
    secondCode[4] = (secondCode[0].code xor 5).toChar()
    secondCode[3] = (secondCode[0].code xor 0x19).toChar()

    // Any unmatched frequency multiplies count by 12, so a count of 2 becomes monthsLabel(24) and
    // uses the 4months resource.
    return when (frequency) {
        String(firstCode).intern() -> weeksLabel(count)
        String(secondCode).intern() -> monthsLabel(count)
        else -> monthsLabel(count * 12)
    }
}

@Composable
private fun monthsLabel(count: Int): String {
    val separator = String(charArrayOf((0xffffbfb0 xor 0xffffbf90).toInt().toChar())).intern()
    // A count of 1 uses the month resource, counts below 5 (including zero or negatives) use
    // 2months, and 5 or more use 4months; 3 gives "3", the separator, then the 2months text.
    return when {
        count == 1 -> "$count$separator${stringResource(R.string.applications_wizard_step01_TD_label_frequency_month)}"
        count < 5 -> "$count$separator${stringResource(R.string.applications_wizard_step01_TD_label_frequency_2months)}"
        else -> "$count$separator${stringResource(R.string.applications_wizard_step01_TD_label_frequency_4months)}"
    }
}

@Composable
private fun weeksLabel(count: Int): String {
    val separator = String(charArrayOf((0x2c4 xor 0x2e4).toChar())).intern()
    // Only a count of exactly 1 uses the singular week resource; every other count, including 0,
    // uses 2weeks.
    return if (count == 1) {
        "$count$separator${stringResource(R.string.applications_wizard_step01_TD_label_frequency_week)}"
    } else {
        "$count$separator${stringResource(R.string.applications_wizard_step01_TD_label_frequency_2weeks)}"
    }
}
