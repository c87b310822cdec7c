/*
 * Renders the date and loan-detail parts of a loan balance confirmation screen, and builds the
 * bottom sheet in which the confirmation date is picked. LoanConfirmationDateSection only shows
 * the chosen date and reports taps through the callback it receives.
 * loanConfirmationBottomSheetConfig keeps its own working copy of the date while the user moves
 * the picker, and passes a date back only when onButtonClick fires. LoanConfirmationInfoSection
 * displays strings that were formatted before they reach it. Small helpers read and write a
 * MutableState<Date>, and a group of private functions fill fixed CharArray tables from an integer
 * key through chains of XORs.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.input.select.SelectInputMessage
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.LabelValueListItem
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.util.Date
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.ButtonStackUDS
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePickerWidget
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.util.localDateToDate
import androidx.compose.runtime.MutableState

/**
 * Shows the selected date as a read-only select field under a large subheader. The field never
 * changes the date itself: a tap only invokes onDatePickerClicked. The caller must pass the new
 * value back through selectedDate before the text changes.
 */
@Composable
internal fun LoanConfirmationDateSection(
    selectedDate: Date,
    onDatePickerClicked: () -> Unit,
) {
    // Column stacks the subheader above the select field with no extra spacing or padding of its
    // own.
    Column {

        ListSubHeaderUDS(
            title = stringResource(R.string.loan_management_statement_label_date),
            size = ListSubHeaderSize.Large,
        )

        // The value text is recomputed on each recomposition. The info message under the field is
        // always shown, whatever date is selected.
        SelectInputUDS(
            value = when {
                // A date that falls on today shows the "today" label instead of a formatted date,
                // so only other days are shown in the medium date format.
                DateUtils.isToday(selectedDate) ->
                    stringResource(R.string.loan_management_statement_picker_today)

                else -> FormattingUtils.getMediumDate().format(selectedDate)
            },
            label = stringResource(R.string.loan_management_statement_label_date2),
            message = SelectInputMessage.InfoMessage(text = stringResource(R.string.loan_management_statement_text)),
            trailing = SelectInputTrailing.Picker,
            onClick = onDatePickerClicked,
        )
    }
}

/**
 * Uses the current moment as the sample date, so what the preview shows depends on when it is
 * rendered.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun LoanConfirmationDateSectionPreview() =
    designSystemTheme {
        LoanConfirmationDateSection(
            selectedDate = Date(),
            onDatePickerClicked = {},
        )
    }

/**
 * Shows three label/value rows for the contract number, balance and maturity date. All three
 * arrive as finished strings, so any number or date formatting has to happen in the caller.
 */
@Composable
internal fun LoanConfirmationInfoSection(
    contractNumber: String,
    balance: String,
    maturityDate: String,
) {
    Column {
        // The first two rows draw a divider under themselves so the three rows read as one list.
        LabelValueListItem(
            label = stringResource(R.string.loan_management_instalment_label_contract),
            valueText = contractNumber,
            showDivider = true,
        )

        LabelValueListItem(
            label = stringResource(R.string.loan_management_instalment_label_balance),
            valueText = balance,
            showDivider = true,
        )

        // The last row turns its divider off because the large separator below closes the whole
        // section instead.
        LabelValueListItem(
            label = stringResource(R.string.loan_management_statement_label_maturity_date),
            valueText = maturityDate,
            showDivider = false,
        )

        // The large separator marks the end of the info block. It sits inside the Column, so it is
        // part of this section's own height.
        SeparatorUDS(size = SeparatorSize.LARGE)
    }
}

/**
 * Sample values show that balance and maturity come pre-formatted, for example "100 000,00" with a
 * space for grouping and a comma before the decimals.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun LoanConfirmationInfoSectionPreview() =
    designSystemTheme {
        LoanConfirmationInfoSection(
            contractNumber = "1234567890",
            balance = "100 000,00",
            maturityDate = "01.01.2030",
        )
    }

/**
 * Builds the bottom sheet configuration with a date picker for the loan balance confirmation.
 */
@Composable
fun loanConfirmationBottomSheetConfig(
    loan: Loan,
    date: Date,
    screenState: BottomSheetScaffoldStateUDS,
    onButtonClick: (Date) -> Unit,
    onCloseClick: () -> Unit
): BottomSheetConfig {
    // Upper bound of the picker, derived from the next installment date
    val maxDate by remember {
        // Each ?. step passes null along, so a date string that parseDate cannot read yields a
        // null bound. Otherwise one day is subtracted: a next installment on 15 March makes 14
        // March the last day offered. remember has no keys, so the value is computed once and kept
        // even if a different loan is passed on a later recomposition.
        mutableStateOf(
            FormattingUtils.parseDate(loan.nextInstallmentDate)?.dateToLocalDate()?.minusDays(1L)
                ?.localDateToDate()
        )
    }
    // Working copy of the date shown in the picker. It is keyed on date, so a new date from the
    // caller throws away any pick that was not confirmed. Picker changes only write here and reach
    // the caller when Confirm or the header action fires.
    var balanceSelectedDate by remember(date) { mutableStateOf(date) }

    // The Confirm button and the header's finished action both hand balanceSelectedDate to
    // onButtonClick, so they behave the same. The Close button only calls onCloseClick and returns
    // no date. screenState is passed straight through, so showing and hiding the sheet stays with
    // the caller.
    return bottomSheetConfig(
        content = {
            Column {
                // The lower bound of DateFilter is a fresh Date() taken each time this content
                // recomposes. The upper bound is maxDate, which may be null.
                DatePickerWidget(
                    date = balanceSelectedDate,
                    dateFilter = DateFilter(Date(), maxDate),
                    horizontalPadding = UnifiedDesignSystemTheme.spaces.medium,
                    onDateChanged = { balanceSelectedDate = it }
                )
                // The today shortcut calls onButtonClick with a new Date() at once instead of
                // moving the picker. It confirms right away and leaves balanceSelectedDate
                // untouched.
                ScaffoldSubButton(
                    text = stringResource(id = R.string.loan_management_statement_picker_today),
                    onClick = { onButtonClick(Date()) }
                )

                // The contained button confirms and the outlined one closes. The confirm lambda
                // reads balanceSelectedDate when it is tapped, through the delegated state. It
                // therefore sends the latest pick, not the value that was current when the lambda
                // was created.
                ButtonStackUDS(
                    orientation = ButtonStackOrientation.Horizontal,
                    content = ButtonStackUDSContent(
                        label = stringResource(id = R.string.button_confirm),
                        style = ButtonStyle.Contained,
                        onClick = { onButtonClick(balanceSelectedDate) }
                    ),
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(id = R.string.button_close),
                        style = ButtonStyle.Outlined,
                        onClick = onCloseClick
                    )
                )
            }
        },
        header = {
            BottomSheetHeaderUDS(
                title = BarTitle.TextBarTitle(stringResource(id = R.string.loan_management_statement_picker_title)),
                action = BarAction.TextBarAction(
                    stringResource(id = R.string.button_finished),
                    UnifiedDesignSystemTheme.colors.primary,
                    UnifiedDesignSystemTheme.typography.label,
                    { onButtonClick(balanceSelectedDate) }
                )
            )
        },
        scaffoldState = screenState
    )
}

/**
 * Returns the state's current value. A read made during composition subscribes that composition to
 * later writes.
 */
private fun readDateA(state: MutableState<Date>): Date = state.value

/**
 * Same read as readDateA, with the same subscription behaviour.
 */
private fun readDateB(state: MutableState<Date>): Date = state.value

/**
 * Replaces the stored date. Compose then schedules recomposition of anything that read this state.
 */
private fun writeDate(state: MutableState<Date>, date: Date) {
    state.value = date
}

// The functions below rebuild fixed character tables from an integer key by chained XORs.
private fun decodeChars19(key: Int): CharArray {
    val array = CharArray(19)
    // toChar keeps only the low 16 bits, so key bits above bit 15 have no effect. Each later slot
    // is slot 6 XORed with fixed numbers. Changing key by XOR 1 therefore flips the lowest bit of
    // all 19 chars.
    array[6] = key.xor(25325).toChar()
    array[7] = array[6].code.xor(57).toChar()
    array[3] = array[6].code.xor(49).toChar()
    // xor(0) makes slot 14 an exact copy of slot 7. Slot 8, three lines down, is likewise a copy
    // of slot 15.
    array[14] = array[7].code.xor(0).toChar()
    array[16] = array[14].code.xor(2).toChar()
    array[15] = array[14].code.xor(10).toChar()
    array[8] = array[15].code.xor(0).toChar()
    // Slots 18, 12 and 10 each branch directly from the seed slot 6, so they do not depend on the
    // order of the lines in between.
    array[18] = array[6].code.xor(52).toChar()
    array[11] = array[8].code.xor(17).toChar()
    array[17] = array[3].code.xor(4).toChar()
    array[13] = array[15].code.xor(15).toChar()
    array[12] = array[6].code.xor(19).toChar()
    array[4] = array[17].code.xor(17).toChar()
    array[1] = array[12].code.xor(45).toChar()
    array[9] = array[7].code.xor(2).toChar()
    array[5] = array[16].code.xor(14).toChar()
    array[0] = array[4].code.xor(27).toChar()
    array[10] = array[6].code.xor(53).toChar()
    // Slot 2 is filled last because its source, slot 11, is reached only through the chain 7 → 14
    // → 15 → 8 → 11.
    array[2] = array[11].code.xor(54).toChar()
    return array
}

private fun decodeChars12From5(key: Int): CharArray {
    // Twelve slots are seeded from slot 5 and assigned in an order in which each source is already
    // written. All indices 0 to 11 receive a value.
    val arrayOfChar = CharArray(12)
    // Only the low 16 bits of key XOR the constant survive toChar. A key change of XOR d changes
    // each of the twelve chars by the same XOR d.
    arrayOfChar[5] = key.xor(58011).toChar()
    // 0x16 is an ordinary hex literal. It is mixed with decimal constants without any difference
    // in meaning.
    arrayOfChar[6] = arrayOfChar[5].code.xor(0x16).toChar()
    arrayOfChar[7] = arrayOfChar[6].code.xor(38).toChar()
    arrayOfChar[3] = arrayOfChar[5].code.xor(31).toChar()
    // Slot 0 depends on slot 3, which is why this line must stay after the line that fills slot 3.
    arrayOfChar[0] = arrayOfChar[3].code.xor(3).toChar()
    arrayOfChar[9] = arrayOfChar[7].code.xor(42).toChar()
    arrayOfChar[1] = arrayOfChar[5].code.xor(29).toChar()
    arrayOfChar[10] = arrayOfChar[6].code.xor(6).toChar()
    // Slot 11 comes from slot 0, and slot 4 comes from slot 11 later on. Three levels of the chain
    // depend on the order of these lines.
    arrayOfChar[11] = arrayOfChar[0].code.xor(4).toChar()
    arrayOfChar[8] = arrayOfChar[9].code.xor(5).toChar()
    arrayOfChar[2] = arrayOfChar[5].code.xor(48).toChar()
    arrayOfChar[4] = arrayOfChar[11].code.xor(4).toChar()
    return arrayOfChar
}

private fun decodeChars12From11(key: Int): CharArray {
    // Same layout as decodeChars12From5 with a different seed slot and constant. Slot 11 is seeded
    // first and every other index from 0 to 10 is filled.
    val arrayOfChar = CharArray(12)
    // The constant 53000 fits in 16 bits, so toChar drops only the key's own high bits.
    arrayOfChar[11] = key.xor(53000).toChar()
    arrayOfChar[0] = arrayOfChar[11].code.xor(22).toChar()
    arrayOfChar[8] = arrayOfChar[11].code.xor(33).toChar()
    arrayOfChar[9] = arrayOfChar[8].code.xor(37).toChar()
    arrayOfChar[5] = arrayOfChar[8].code.xor(48).toChar()
    arrayOfChar[7] = arrayOfChar[0].code.xor(23).toChar()
    arrayOfChar[2] = arrayOfChar[0].code.xor(31).toChar()
    // Slots 6 and 3 are both slot 9 XOR 4, so these two positions always hold the same char.
    arrayOfChar[6] = arrayOfChar[9].code.xor(4).toChar()
    arrayOfChar[3] = arrayOfChar[9].code.xor(4).toChar()
    arrayOfChar[4] = arrayOfChar[8].code.xor(39).toChar()
    // Slot 1 is derived from slot 4, which comes from slot 8, so slot 1 lies two steps below slot
    // 8 in the chain.
    arrayOfChar[1] = arrayOfChar[4].code.xor(6).toChar()
    arrayOfChar[10] = arrayOfChar[9].code.xor(21).toChar()
    return arrayOfChar
}

private fun decodeChars114(i: Int): CharArray {
    // The 114-char table grows as a tree rooted at slot 4. Some slots lie several steps from the
    // seed, so the order of the lines is part of the result. Each slot still equals the seed XOR a
    // fixed value, so one XOR change to key moves all derived chars alike.
    val array = CharArray(114)
    // The constant fits in 16 bits. Only the key's low 16 bits reach the chars.
    array[4] = i.xor(14751).toChar()
    array[110] = array[4].code.xor(73).toChar()
    array[80] = array[4].code.xor(20).toChar()
    array[102] = array[4].code.xor(8).toChar()
    array[95] = array[102].code.xor(19).toChar()
    array[23] = array[110].code.xor(82).toChar()
    array[77] = array[95].code.xor(45).toChar()
    array[100] = array[4].code.xor(41).toChar()
    // Slots 18 and 37, two lines down, are both slot 100 XOR 60, so they always hold equal chars.
    array[18] = array[100].code.xor(60).toChar()
    array[97] = array[100].code.xor(58).toChar()
    array[113] = array[97].code.xor(64).toChar()
    array[37] = array[100].code.xor(60).toChar()
    array[104] = array[113].code.xor(76).toChar()
    // xor(0) copies: slot 62 mirrors slot 104 here. Slots 82, 42, 28, 30 and 55 are later copies
    // of slots 95, 18, 59, 82 and 37.
    array[62] = array[104].code.xor(0).toChar()
    array[5] = array[23].code.xor(4).toChar()
    array[13] = array[110].code.xor(81).toChar()
    array[51] = array[37].code.xor(2).toChar()
    array[34] = array[110].code.xor(86).toChar()
    array[46] = array[104].code.xor(10).toChar()
    array[101] = array[104].code.xor(6).toChar()
    array[59] = array[80].code.xor(8).toChar()
    array[82] = array[95].code.xor(0).toChar()
    array[76] = array[113].code.xor(1).toChar()
    array[42] = array[18].code.xor(0).toChar()
    array[63] = array[34].code.xor(6).toChar()
    // Slots 98 and 66 are both slot 97 XOR 6, so they always match.
    array[98] = array[97].code.xor(6).toChar()
    array[108] = array[46].code.xor(27).toChar()
    array[11] = array[113].code.xor(7).toChar()
    array[83] = array[98].code.xor(3).toChar()
    array[15] = array[5].code.xor(31).toChar()
    array[16] = array[63].code.xor(77).toChar()
    array[61] = array[97].code.xor(58).toChar()
    array[7] = array[76].code.xor(92).toChar()
    array[8] = array[110].code.xor(90).toChar()
    array[29] = array[101].code.xor(6).toChar()
    array[55] = array[37].code.xor(0).toChar()
    array[31] = array[77].code.xor(56).toChar()
    array[65] = array[34].code.xor(12).toChar()
    array[68] = array[46].code.xor(63).toChar()
    array[38] = array[62].code.xor(4).toChar()
    array[9] = array[13].code.xor(22).toChar()
    array[85] = array[100].code.xor(61).toChar()
    array[94] = array[104].code.xor(8).toChar()
    array[66] = array[97].code.xor(6).toChar()
    array[112] = array[82].code.xor(83).toChar()
    array[106] = array[4].code.xor(84).toChar()
    array[6] = array[106].code.xor(64).toChar()
    array[79] = array[94].code.xor(12).toChar()
    array[25] = array[95].code.xor(13).toChar()
    array[28] = array[59].code.xor(0).toChar()
    array[64] = array[106].code.xor(90).toChar()
    array[45] = array[97].code.xor(42).toChar()
    array[30] = array[82].code.xor(0).toChar()
    array[96] = array[85].code.xor(26).toChar()
    array[92] = array[83].code.xor(5).toChar()
    array[54] = array[68].code.xor(57).toChar()
    array[71] = array[79].code.xor(23).toChar()
    array[20] = array[85].code.xor(30).toChar()
    array[36] = array[71].code.xor(26).toChar()
    array[17] = array[54].code.xor(10).toChar()
    array[39] = array[30].code.xor(15).toChar()
    array[103] = array[9].code.xor(17).toChar()
    array[90] = array[61].code.xor(61).toChar()
    array[43] = array[100].code.xor(50).toChar()
    array[44] = array[82].code.xor(15).toChar()
    array[32] = array[68].code.xor(37).toChar()
    array[58] = array[71].code.xor(24).toChar()
    array[73] = array[90].code.xor(11).toChar()
    array[111] = array[4].code.xor(74).toChar()
    array[52] = array[103].code.xor(4).toChar()
    array[24] = array[20].code.xor(18).toChar()
    array[22] = array[45].code.xor(48).toChar()
    array[56] = array[16].code.xor(64).toChar()
    array[48] = array[7].code.xor(18).toChar()
    array[75] = array[100].code.xor(115).toChar()
    array[69] = array[65].code.xor(27).toChar()
    // Slot 99 copies slot 6. Slot 47 copies slot 99, and slot 105 copies slot 47, so these four
    // indices hold one char.
    array[99] = array[6].code.xor(0).toChar()
    array[109] = array[20].code.xor(74).toChar()
    array[47] = array[99].code.xor(0).toChar()
    array[50] = array[43].code.xor(19).toChar()
    array[87] = array[37].code.xor(10).toChar()
    array[26] = array[24].code.xor(7).toChar()
    array[89] = array[112].code.xor(93).toChar()
    array[86] = array[51].code.xor(14).toChar()
    array[40] = array[103].code.xor(75).toChar()
    array[84] = array[86].code.xor(2).toChar()
    array[81] = array[61].code.xor(17).toChar()
    array[12] = array[42].code.xor(29).toChar()
    array[49] = array[100].code.xor(58).toChar()
    array[105] = array[47].code.xor(0).toChar()
    array[21] = array[30].code.xor(14).toChar()
    array[70] = array[13].code.xor(7).toChar()
    array[74] = array[86].code.xor(20).toChar()
    array[53] = array[110].code.xor(71).toChar()
    array[1] = array[23].code.xor(14).toChar()
    array[33] = array[99].code.xor(28).toChar()
    array[91] = array[66].code.xor(9).toChar()
    array[27] = array[111].code.xor(30).toChar()
    array[88] = array[8].code.xor(42).toChar()
    array[57] = array[113].code.xor(96).toChar()
    array[19] = array[59].code.xor(11).toChar()
    array[72] = array[40].code.xor(71).toChar()
    array[60] = array[62].code.xor(10).toChar()
    array[78] = array[28].code.xor(9).toChar()
    array[2] = array[87].code.xor(8).toChar()
    array[67] = array[88].code.xor(45).toChar()
    array[93] = array[1].code.xor(29).toChar()
    array[0] = array[81].code.xor(33).toChar()
    array[41] = array[64].code.xor(56).toChar()
    array[3] = array[62].code.xor(75).toChar()
    array[35] = array[90].code.xor(64).toChar()
    array[10] = array[66].code.xor(22).toChar()
    array[14] = array[68].code.xor(51).toChar()
    // Slot 107 is derived from slot 42, itself a copy of slot 18. It therefore needs both earlier
    // lines.
    array[107] = array[42].code.xor(4).toChar()
    return array
}

private fun decodeChars13(i: Int): CharArray {
    // Thirteen slots are seeded from slot 2, and all indices 0 to 12 are filled. Each source line
    // comes earlier in the function.
    val array = CharArray(13)
    // Only the low 16 bits of key XOR 26753 are kept by toChar.
    array[2] = i.xor(26753).toChar()
    array[11] = array[2].code.xor(19).toChar()
    array[9] = array[11].code.xor(9).toChar()
    array[6] = array[2].code.xor(2).toChar()
    array[8] = array[9].code.xor(3).toChar()
    array[3] = array[2].code.xor(53).toChar()
    array[0] = array[2].code.xor(24).toChar()
    array[4] = array[11].code.xor(10).toChar()
    array[12] = array[2].code.xor(4).toChar()
    array[1] = array[3].code.xor(34).toChar()
    array[10] = array[6].code.xor(24).toChar()
    array[5] = array[12].code.xor(28).toChar()
    // xor(0) makes slot 7 an exact copy of slot 12.
    array[7] = array[12].code.xor(0).toChar()
    return array
}

private fun decodeChars16(key: Int): CharArray {
    // Sixteen slots are seeded from slot 10, and all indices 0 to 15 are filled. The order keeps
    // each source ahead of its use.
    val array = CharArray(16)
    array[10] = key.xor(7844).toChar()
    // Slots 12 and 3 are both XOR-0 copies of slot 10, so three positions share one char.
    array[12] = array[10].code.xor(0).toChar()
    array[7] = array[10].code.xor(28).toChar()
    array[0] = array[10].code.xor(22).toChar()
    array[6] = array[7].code.xor(59).toChar()
    array[3] = array[10].code.xor(0).toChar()
    array[4] = array[12].code.xor(27).toChar()
    array[11] = array[3].code.xor(39).toChar()
    array[15] = array[12].code.xor(17).toChar()
    array[9] = array[7].code.xor(13).toChar()
    array[8] = array[10].code.xor(17).toChar()
    array[1] = array[6].code.xor(60).toChar()
    // Slots 14 and 13 both come from slot 1, which in turn comes from slot 6. Slot 1 must be
    // filled before either of them.
    array[14] = array[1].code.xor(27).toChar()
    array[13] = array[1].code.xor(14).toChar()
    array[5] = array[15].code.xor(8).toChar()
    array[2] = array[4].code.xor(27).toChar()
    return array
}

private fun decodeChars107(i: Int): CharArray {
    // The 107-char table is rooted at slot 19. Derived slots read only values written on earlier
    // lines, so reordering lines changes the output.
    val array = CharArray(107)
    // The constant fits in 16 bits. A key that differs by XOR d shifts each derived char by the
    // same XOR d.
    array[19] = i.xor(61573).toChar()
    array[5] = array[19].code.xor(8).toChar()
    array[9] = array[19].code.xor(25).toChar()
    array[50] = array[9].code.xor(6).toChar()
    array[15] = array[5].code.xor(31).toChar()
    array[104] = array[5].code.xor(93).toChar()
    array[30] = array[9].code.xor(21).toChar()
    array[71] = array[9].code.xor(27).toChar()
    array[61] = array[15].code.xor(41).toChar()
    array[10] = array[15].code.xor(3).toChar()
    array[51] = array[30].code.xor(12).toChar()
    array[64] = array[61].code.xor(39).toChar()
    array[52] = array[51].code.xor(12).toChar()
    array[28] = array[52].code.xor(7).toChar()
    array[95] = array[9].code.xor(6).toChar()
    array[22] = array[19].code.xor(30).toChar()
    // Slot 75 is an XOR-0 copy of slot 52. Slots 43, 91 and 48, further down, copy slots 72, 18
    // and 84 in the same way.
    array[75] = array[52].code.xor(0).toChar()
    array[53] = array[28].code.xor(18).toChar()
    array[6] = array[30].code.xor(15).toChar()
    array[20] = array[104].code.xor(72).toChar()
    array[47] = array[51].code.xor(3).toChar()
    array[58] = array[9].code.xor(26).toChar()
    array[44] = array[19].code.xor(3).toChar()
    array[16] = array[52].code.xor(79).toChar()
    array[105] = array[20].code.xor(64).toChar()
    array[59] = array[95].code.xor(20).toChar()
    array[36] = array[53].code.xor(24).toChar()
    // Slots 42 and 66 are both slot 30 XOR 14, so they always hold the same char.
    array[42] = array[30].code.xor(14).toChar()
    array[106] = array[59].code.xor(79).toChar()
    array[1] = array[51].code.xor(2).toChar()
    array[55] = array[64].code.xor(27).toChar()
    array[27] = array[5].code.xor(75).toChar()
    array[84] = array[19].code.xor(11).toChar()
    array[68] = array[30].code.xor(65).toChar()
    array[102] = array[27].code.xor(20).toChar()
    array[18] = array[84].code.xor(9).toChar()
    array[72] = array[50].code.xor(19).toChar()
    array[76] = array[1].code.xor(3).toChar()
    array[83] = array[72].code.xor(15).toChar()
    array[96] = array[71].code.xor(10).toChar()
    array[25] = array[102].code.xor(86).toChar()
    array[90] = array[61].code.xor(58).toChar()
    array[38] = array[102].code.xor(91).toChar()
    array[65] = array[9].code.xor(29).toChar()
    array[3] = array[18].code.xor(65).toChar()
    array[77] = array[25].code.xor(13).toChar()
    array[8] = array[77].code.xor(8).toChar()
    array[43] = array[72].code.xor(0).toChar()
    array[56] = array[65].code.xor(7).toChar()
    array[17] = array[36].code.xor(15).toChar()
    array[45] = array[42].code.xor(44).toChar()
    array[67] = array[59].code.xor(8).toChar()
    array[74] = array[6].code.xor(44).toChar()
    // Slots 97 and 62 are both slot 102 XOR 95, so they always match.
    array[97] = array[102].code.xor(95).toChar()
    array[11] = array[22].code.xor(93).toChar()
    array[34] = array[64].code.xor(17).toChar()
    array[89] = array[44].code.xor(26).toChar()
    array[81] = array[36].code.xor(47).toChar()
    array[40] = array[58].code.xor(64).toChar()
    array[66] = array[30].code.xor(14).toChar()
    array[49] = array[9].code.xor(29).toChar()
    array[82] = array[90].code.xor(6).toChar()
    array[87] = array[22].code.xor(30).toChar()
    array[63] = array[45].code.xor(32).toChar()
    array[93] = array[49].code.xor(58).toChar()
    array[88] = array[56].code.xor(15).toChar()
    array[94] = array[53].code.xor(23).toChar()
    array[13] = array[17].code.xor(1).toChar()
    array[70] = array[104].code.xor(116).toChar()
    array[0] = array[71].code.xor(12).toChar()
    array[39] = array[102].code.xor(84).toChar()
    array[101] = array[0].code.xor(23).toChar()
    array[46] = array[47].code.xor(1).toChar()
    array[79] = array[59].code.xor(5).toChar()
    array[69] = array[102].code.xor(18).toChar()
    array[92] = array[8].code.xor(7).toChar()
    array[78] = array[95].code.xor(28).toChar()
    array[33] = array[84].code.xor(20).toChar()
    array[29] = array[63].code.xor(6).toChar()
    // Slot 14 is an exact copy of slot 63, while slot 29 on the line before differs from slot 63
    // by XOR 6.
    array[14] = array[63].code.xor(0).toChar()
    array[23] = array[97].code.xor(4).toChar()
    array[26] = array[58].code.xor(11).toChar()
    array[31] = array[0].code.xor(23).toChar()
    array[85] = array[23].code.xor(8).toChar()
    array[7] = array[84].code.xor(18).toChar()
    array[12] = array[82].code.xor(29).toChar()
    array[37] = array[34].code.xor(10).toChar()
    array[35] = array[82].code.xor(65).toChar()
    array[99] = array[84].code.xor(72).toChar()
    array[80] = array[78].code.xor(11).toChar()
    array[100] = array[85].code.xor(2).toChar()
    array[86] = array[85].code.xor(27).toChar()
    array[60] = array[49].code.xor(6).toChar()
    array[73] = array[84].code.xor(8).toChar()
    array[24] = array[5].code.xor(7).toChar()
    array[41] = array[100].code.xor(39).toChar()
    array[91] = array[18].code.xor(0).toChar()
    array[2] = array[31].code.xor(25).toChar()
    array[21] = array[74].code.xor(45).toChar()
    array[98] = array[99].code.xor(64).toChar()
    array[54] = array[84].code.xor(15).toChar()
    array[103] = array[23].code.xor(80).toChar()
    array[4] = array[59].code.xor(28).toChar()
    array[32] = array[106].code.xor(92).toChar()
    array[62] = array[102].code.xor(95).toChar()
    array[48] = array[84].code.xor(0).toChar()
    array[57] = array[26].code.xor(44).toChar()
    return array
}

private fun decodeChars12From9(key: Int): CharArray {
    // Twelve slots are seeded from slot 9, and all indices 0 to 11 are filled. Each line reads
    // only earlier slots.
    val array = CharArray(12)
    // Only the low 16 bits of key XOR 49577 survive toChar.
    array[9] = key.xor(49577).toChar()
    array[7] = array[9].code.xor(5).toChar()
    array[3] = array[7].code.xor(1).toChar()
    array[11] = array[9].code.xor(4).toChar()
    array[2] = array[7].code.xor(8).toChar()
    array[8] = array[11].code.xor(33).toChar()
    array[0] = array[8].code.xor(55).toChar()
    // xor(0) makes slot 1 a copy of slot 3.
    array[1] = array[3].code.xor(0).toChar()
    array[6] = array[8].code.xor(33).toChar()
    array[10] = array[6].code.xor(17).toChar()
    array[5] = array[2].code.xor(24).toChar()
    array[4] = array[7].code.xor(7).toChar()
    return array
}

// Each helper builds a CharArray from a numeric key by XOR-chaining earlier slots.

private fun decodeChars13b(key: Int) = CharArray(13).also { it ->
    it[9] = (0x6860 xor key).toChar()
    // The array is built inside also, so the function returns the filled CharArray itself. The
    // seed slot 9 comes from key XOR 0x6860, and the other twelve indices, 0 to 12, are filled
    // from it.
    it[8] = (it[9].code xor 47).toChar()
    it[10] = (it[9].code xor 5).toChar()
    it[3] = (it[9].code xor 25).toChar()
    it[6] = (it[3].code xor 26).toChar()
    // Slot 0 is an XOR-0 copy of slot 6.
    it[0] = (it[6].code xor 0).toChar()
    it[5] = (it[3].code xor 1).toChar()
    it[12] = (it[10].code xor 2).toChar()
    it[4] = (it[6].code xor 27).toChar()
    it[7] = (it[4].code xor 26).toChar()
    it[2] = (it[12].code xor 41).toChar()
    it[1] = (it[8].code xor 45).toChar()
    // Slot 11 lies four steps from the seed (9 → 3 → 6 → 4 → 7 → 11), so it is filled last.
    it[11] = (it[7].code xor 13).toChar()
}

private fun decodeChars108(key: Int) = CharArray(108).also { it ->
    it[4] = (0xffffc8be.toInt() xor key).toChar()
    it[13] = (it[4].code xor 24).toChar()
    it[47] = (it[13].code xor 14).toChar()
    it[61] = (it[4].code xor 19).toChar()
    it[19] = (it[4].code xor 23).toChar()
    // Slot 15 is an XOR-0 copy of slot 4. Slots 84, 80 and 79 below copy slots 21, 85 and 23 in
    // the same way.
    it[15] = (it[4].code xor 0).toChar()
    it[81] = (it[61].code xor 10).toChar()
    it[53] = (it[61].code xor 6).toChar()
    // Slots 81 and 96 are both slot 61 XOR 10, so they always hold the same char.
    it[96] = (it[61].code xor 10).toChar()
    it[67] = (it[47].code xor 9).toChar()
    it[30] = (it[81].code xor 2).toChar()
    it[40] = (it[67].code xor 75).toChar()
    it[18] = (it[61].code xor 6).toChar()
    it[38] = (it[61].code xor 8).toChar()
    it[14] = (it[40].code xor 77).toChar()
    it[20] = (it[30].code xor 17).toChar()
    it[58] = (it[53].code xor 2).toChar()
    it[44] = (it[47].code xor 2).toChar()
    it[105] = (it[40].code xor 24).toChar()
    it[85] = (it[58].code xor 3).toChar()
    it[70] = (it[15].code xor 90).toChar()
    it[23] = (it[85].code xor 15).toChar()
    it[21] = (it[96].code xor 12).toChar()
    it[72] = (it[38].code xor 45).toChar()
    it[82] = (it[21].code xor 10).toChar()
    it[42] = (it[30].code xor 14).toChar()
    it[5] = (it[23].code xor 4).toChar()
    it[84] = (it[21].code xor 0).toChar()
    it[74] = (it[58].code xor 12).toChar()
    it[2] = (it[21].code xor 2).toChar()
    it[78] = (it[67].code xor 9).toChar()
    it[94] = (it[78].code xor 2).toChar()
    it[46] = (it[5].code xor 4).toChar()
    it[83] = (it[4].code xor 57).toChar()
    it[75] = (it[84].code xor 1).toChar()
    it[27] = (it[15].code xor 84).toChar()
    it[69] = (it[14].code xor 13).toChar()
    it[92] = (it[94].code xor 7).toChar()
    it[29] = (it[38].code xor 4).toChar()
    it[43] = (it[21].code xor 14).toChar()
    it[88] = (it[83].code xor 49).toChar()
    it[52] = (it[88].code xor 49).toChar()
    it[31] = (it[21].code xor 27).toChar()
    it[91] = (it[58].code xor 25).toChar()
    it[80] = (it[85].code xor 0).toChar()
    it[68] = (it[72].code xor 41).toChar()
    it[12] = (it[21].code xor 29).toChar()
    it[65] = (it[18].code xor 12).toChar()
    // Slots 16 and 35 are both slot 81 XOR 77, so they always hold equal chars.
    it[16] = (it[81].code xor 77).toChar()
    it[79] = (it[23].code xor 0).toChar()
    it[48] = (it[12].code xor 19).toChar()
    it[76] = (it[68].code xor 39).toChar()
    it[35] = (it[81].code xor 77).toChar()
    it[56] = (it[16].code xor 71).toChar()
    it[66] = (it[76].code xor 48).toChar()
    it[87] = (it[105].code xor 95).toChar()
    it[1] = (it[52].code xor 44).toChar()
    it[106] = (it[81].code xor 80).toChar()
    // Slot 107, the last index of the array, comes from slot 76. Slot 76 is filled only after slot
    // 68, which itself needs slot 72.
    it[107] = (it[76].code xor 107).toChar()
    it[90] = (it[69].code xor 15).toChar()
    it[62] = (it[12].code xor 29).toChar()
    it[33] = (it[90].code xor 19).toChar()
    it[99] = (it[96].code xor 6).toChar()
    it[54] = (it[61].code xor 7).toChar()
    it[77] = (it[65].code xor 2).toChar()
    it[36] = (it[30].code xor 13).toChar()
    it[39] = (it[4].code xor 20).toChar()
    it[41] = (it[99].code xor 41).toChar()
    it[86] = (it[43].code xor 7).toChar()
    it[102] = (it[5].code xor 14).toChar()
    it[73] = (it[58].code xor 2).toChar()
    it[59] = (it[73].code xor 14).toChar()
    it[60] = (it[79].code xor 21).toChar()
    it[97] = (it[83].code xor 49).toChar()
    it[57] = (it[78].code xor 30).toChar()
    it[10] = (it[41].code xor 53).toChar()
    it[3] = (it[65].code xor 77).toChar()
    it[6] = (it[74].code xor 15).toChar()
    it[50] = (it[2].code xor 14).toChar()
    it[37] = (it[82].code xor 10).toChar()
    it[22] = (it[56].code xor 26).toChar()
    it[34] = (it[42].code xor 10).toChar()
    it[103] = (it[42].code xor 27).toChar()
    it[71] = (it[34].code xor 77).toChar()
    it[95] = (it[15].code xor 41).toChar()
    it[17] = (it[48].code xor 2).toChar()
    it[100] = (it[20].code xor 30).toChar()
    it[51] = (it[19].code xor 8).toChar()
    it[26] = (it[103].code xor 17).toChar()
    it[55] = (it[21].code xor 9).toChar()
    it[49] = (it[68].code xor 11).toChar()
    it[8] = (it[54].code xor 7).toChar()
    it[89] = (it[6].code xor 3).toChar()
    it[64] = (it[19].code xor 62).toChar()
    it[7] = (it[53].code xor 27).toChar()
    it[63] = (it[14].code xor 13).toChar()
    it[101] = (it[90].code xor 79).toChar()
    it[98] = (it[91].code xor 17).toChar()
    it[9] = (it[97].code xor 6).toChar()
    it[104] = (it[27].code xor 20).toChar()
    it[45] = (it[9].code xor 54).toChar()
    it[25] = (it[106].code xor 95).toChar()
    it[0] = (it[86].code xor 5).toChar()
    it[93] = (it[75].code xor 1).toChar()
    it[11] = (it[50].code xor 77).toChar()
    it[28] = (it[13].code xor 4).toChar()
    it[24] = (it[39].code xor 12).toChar()
    it[32] = (it[21].code xor 26).toChar()
}

private fun decodeChars4(key: Int) = CharArray(4).also { it ->
    it[1] = (0x115b xor key).toChar()
    it[2] = (it[1].code xor 14).toChar()
    it[0] = (it[2].code xor 13).toChar()
    it[3] = (it[1].code xor 1).toChar()
}

private fun decodeChars64(key: Int) = CharArray(64).also { it ->
    it[40] = (0xffffebbc.toInt() xor key).toChar()
    it[4] = (it[40].code xor 37).toChar()
    it[17] = (it[4].code xor 38).toChar()
    it[23] = (it[17].code xor 56).toChar()
    it[0] = (it[40].code xor 2).toChar()
    it[59] = (it[23].code xor 56).toChar()
    it[24] = (it[4].code xor 8).toChar()
    it[21] = (it[23].code xor 5).toChar()
    it[31] = (it[21].code xor 27).toChar()
    it[35] = (it[4].code xor 73).toChar()
    it[53] = (it[4].code xor 5).toChar()
    it[34] = (it[0].code xor 42).toChar()
    it[44] = (it[35].code xor 76).toChar()
    it[6] = (it[34].code xor 19).toChar()
    it[22] = (it[17].code xor 111).toChar()
    it[2] = (it[4].code xor 73).toChar()
    it[9] = (it[44].code xor 8).toChar()
    it[13] = (it[44].code xor 24).toChar()
    it[30] = (it[31].code xor 31).toChar()
    it[29] = (it[59].code xor 32).toChar()
    it[32] = (it[29].code xor 11).toChar()
    // xor(0) copies: slot 39 mirrors slot 35 here. Slots 46, 10 and 51 below copy slots 37, 58 and
    // 34.
    it[39] = (it[35].code xor 0).toChar()
    it[48] = (it[21].code xor 5).toChar()
    it[25] = (it[30].code xor 5).toChar()
    it[3] = (it[40].code xor 26).toChar()
    it[18] = (it[35].code xor 87).toChar()
    it[63] = (it[53].code xor 30).toChar()
    it[49] = (it[21].code xor 63).toChar()
    it[16] = (it[44].code xor 9).toChar()
    it[61] = (it[63].code xor 28).toChar()
    it[37] = (it[59].code xor 38).toChar()
    it[47] = (it[40].code xor 41).toChar()
    it[45] = (it[9].code xor 50).toChar()
    it[5] = (it[29].code xor 10).toChar()
    it[58] = (it[17].code xor 42).toChar()
    it[38] = (it[48].code xor 22).toChar()
    it[46] = (it[37].code xor 0).toChar()
    it[54] = (it[48].code xor 36).toChar()
    it[57] = (it[48].code xor 5).toChar()
    it[43] = (it[18].code xor 22).toChar()
    it[26] = (it[6].code xor 87).toChar()
    it[41] = (it[3].code xor 57).toChar()
    it[10] = (it[58].code xor 0).toChar()
    it[19] = (it[32].code xor 10).toChar()
    it[27] = (it[22].code xor 80).toChar()
    // Slots 28 and 15 are both slot 61 XOR 28, so they match. Slot 61 itself comes from slot 63,
    // so both lines depend on that earlier chain.
    it[28] = (it[61].code xor 28).toChar()
    it[56] = (it[28].code xor 29).toChar()
    it[60] = (it[24].code xor 22).toChar()
    it[14] = (it[18].code xor 24).toChar()
    it[55] = (it[47].code xor 17).toChar()
    it[15] = (it[61].code xor 28).toChar()
    it[8] = (it[45].code xor 57).toChar()
    it[7] = (it[24].code xor 44).toChar()
    it[11] = (it[22].code xor 76).toChar()
    it[1] = (it[58].code xor 10).toChar()
    it[42] = (it[28].code xor 17).toChar()
    it[36] = (it[38].code xor 23).toChar()
    it[20] = (it[23].code xor 18).toChar()
    it[12] = (it[57].code xor 33).toChar()
    it[33] = (it[35].code xor 69).toChar()
    it[52] = (it[9].code xor 1).toChar()
    it[62] = (it[0].code xor 43).toChar()
    it[51] = (it[34].code xor 0).toChar()
    it[50] = (it[22].code xor 79).toChar()
}

private fun decodeChars107b(key: Int) = CharArray(107).also { it ->
    it[89] = (0x14e9 xor key).toChar()
    it[105] = (it[89].code xor 65).toChar()
    // Slots 38 and 77 are both slot 89 XOR 21, and slots 28 and 48 are both slot 89 XOR 18. Each
    // pair holds the same char.
    it[38] = (it[89].code xor 21).toChar()
    it[28] = (it[89].code xor 18).toChar()
    // Slots 73 and 39 are both slot 105 XOR 91. Slots 33 and 86 are both slot 73 XOR 28, so equal
    // pairs appear at two levels.
    it[73] = (it[105].code xor 91).toChar()
    it[4] = (it[38].code xor 27).toChar()
    it[74] = (it[38].code xor 35).toChar()
    it[45] = (it[4].code xor 57).toChar()
    it[99] = (it[73].code xor 64).toChar()
    it[53] = (it[99].code xor 90).toChar()
    it[20] = (it[99].code xor 94).toChar()
    it[58] = (it[28].code xor 7).toChar()
    it[24] = (it[74].code xor 32).toChar()
    it[31] = (it[28].code xor 18).toChar()
    it[94] = (it[45].code xor 32).toChar()
    it[56] = (it[31].code xor 26).toChar()
    it[43] = (it[99].code xor 79).toChar()
    it[70] = (it[73].code xor 34).toChar()
    it[76] = (it[4].code xor 22).toChar()
    it[77] = (it[89].code xor 21).toChar()
    it[13] = (it[105].code xor 87).toChar()
    it[93] = (it[31].code xor 39).toChar()
    it[19] = (it[43].code xor 12).toChar()
    it[46] = (it[94].code xor 12).toChar()
    it[48] = (it[89].code xor 18).toChar()
    it[96] = (it[19].code xor 8).toChar()
    it[2] = (it[105].code xor 88).toChar()
    it[98] = (it[2].code xor 3).toChar()
    // Slot 64 is an XOR-0 copy of the seed slot 89.
    it[64] = (it[89].code xor 0).toChar()
    // Slots 17 and 14 are both slot 13 XOR 1, and slots 56 and 44 are both slot 31 XOR 26.
    it[17] = (it[13].code xor 1).toChar()
    it[92] = (it[45].code xor 45).toChar()
    it[37] = (it[92].code xor 1).toChar()
    it[101] = (it[24].code xor 22).toChar()
    it[55] = (it[58].code xor 14).toChar()
    it[104] = (it[96].code xor 85).toChar()
    it[62] = (it[20].code xor 21).toChar()
    it[16] = (it[20].code xor 94).toChar()
    it[67] = (it[17].code xor 13).toChar()
    it[7] = (it[2].code xor 25).toChar()
    it[60] = (it[4].code xor 31).toChar()
    it[102] = (it[93].code xor 105).toChar()
    it[5] = (it[77].code xor 4).toChar()
    it[86] = (it[73].code xor 28).toChar()
    it[14] = (it[13].code xor 1).toChar()
    it[80] = (it[67].code xor 11).toChar()
    it[61] = (it[55].code xor 60).toChar()
    it[32] = (it[105].code xor 64).toChar()
    it[50] = (it[104].code xor 66).toChar()
    it[33] = (it[73].code xor 28).toChar()
    // Slots 6 and 83 are both slot 48 XOR 8. Slot 48 is already a copy of the seed's XOR-18
    // branch.
    it[6] = (it[48].code xor 8).toChar()
    it[29] = (it[76].code xor 9).toChar()
    it[15] = (it[33].code xor 8).toChar()
    it[78] = (it[93].code xor 61).toChar()
    it[83] = (it[48].code xor 8).toChar()
    it[44] = (it[31].code xor 26).toChar()
    it[23] = (it[74].code xor 35).toChar()
    it[85] = (it[37].code xor 6).toChar()
    it[34] = (it[33].code xor 23).toChar()
    it[91] = (it[16].code xor 65).toChar()
    it[41] = (it[7].code xor 56).toChar()
    it[65] = (it[78].code xor 7).toChar()
    it[72] = (it[96].code xor 4).toChar()
    it[21] = (it[43].code xor 14).toChar()
    it[42] = (it[74].code xor 45).toChar()
    it[59] = (it[50].code xor 6).toChar()
    it[1] = (it[29].code xor 10).toChar()
    it[100] = (it[1].code xor 4).toChar()
    it[47] = (it[104].code xor 94).toChar()
    it[79] = (it[73].code xor 13).toChar()
    it[63] = (it[34].code xor 6).toChar()
    it[87] = (it[47].code xor 3).toChar()
    it[12] = (it[29].code xor 23).toChar()
    it[27] = (it[105].code xor 27).toChar()
    it[69] = (it[15].code xor 82).toChar()
    it[90] = (it[83].code xor 7).toChar()
    it[71] = (it[85].code xor 6).toChar()
    it[103] = (it[12].code xor 64).toChar()
    it[18] = (it[2].code xor 2).toChar()
    it[10] = (it[27].code xor 87).toChar()
    it[88] = (it[80].code xor 4).toChar()
    it[66] = (it[19].code xor 2).toChar()
    it[49] = (it[2].code xor 4).toChar()
    it[54] = (it[5].code xor 12).toChar()
    it[9] = (it[104].code xor 68).toChar()
    it[11] = (it[45].code xor 109).toChar()
    it[81] = (it[61].code xor 16).toChar()
    it[75] = (it[86].code xor 19).toChar()
    it[30] = (it[63].code xor 2).toChar()
    it[97] = (it[32].code xor 16).toChar()
    it[22] = (it[102].code xor 73).toChar()
    it[8] = (it[79].code xor 10).toChar()
    it[82] = (it[13].code xor 13).toChar()
    it[40] = (it[81].code xor 109).toChar()
    it[25] = (it[100].code xor 7).toChar()
    it[36] = (it[2].code xor 1).toChar()
    it[26] = (it[7].code xor 17).toChar()
    it[39] = (it[105].code xor 91).toChar()
    it[84] = (it[38].code xor 7).toChar()
    it[68] = (it[1].code xor 79).toChar()
    it[95] = (it[88].code xor 19).toChar()
    it[0] = (it[64].code xor 23).toChar()
    it[35] = (it[28].code xor 72).toChar()
    it[52] = (it[69].code xor 73).toChar()
    it[106] = (it[32].code xor 92).toChar()
    it[57] = (it[85].code xor 45).toChar()
    it[51] = (it[68].code xor 77).toChar()
    it[3] = (it[33].code xor 92).toChar()
}

/**
 * Replaces the date held in state. It does the same as writeDate, but as an internal function it
 * can be reached from elsewhere in the module, and readers of the state are recomposed.
 */
internal fun setSelectedDate(state: androidx.compose.runtime.MutableState<java.util.Date>, date: java.util.Date) {
    state.value = date
}

/**
 * Returns the date currently held in state. A call made during composition subscribes the caller
 * to later changes.
 */
internal fun getPickedDate(state: androidx.compose.runtime.MutableState<java.util.Date>): java.util.Date = state.value
