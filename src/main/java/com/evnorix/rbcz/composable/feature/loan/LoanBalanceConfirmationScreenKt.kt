package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.labelValueListItem
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.asDateFormatted
import cz.rb.app.smartphonebanking.R
import java.util.Date

@Composable
private fun LoanConfirmationDateSection(
    selectedDate: Date,
    onDatePickerClicked: () -> Unit,
) {
    Column {

        ListSubHeaderUDS(
            headerText = stringResource(R.string.loan_management_statement_label_date),
            size = ListSubHeaderSize.Large,
        )

        // The field is read-only, so the date changes only through onDatePickerClicked. The caller
        // must pass the new selectedDate back in.
        SelectInputUDS(
            value = when {
                // A date that falls on today shows the "today" label instead of a formatted date,
                // so only other days go through asDateFormatted and normalizeDate.
                DateUtils.isToday(selectedDate) ->
                    stringResource(R.string.loan_management_statement_picker_today)

                else -> FormattingUtils.normalizeDate(selectedDate.asDateFormatted())
            },
            labelText = stringResource(R.string.loan_management_statement_label_date2),
            originalValue = stringResource(R.string.loan_management_statement_text),
            readOnly = true,
            trailing = SelectInputTrailing.Picker,
            onClick = onDatePickerClicked,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun LoanConfirmationDateSectionPreview() =
    designSystemTheme {
        // Date() is today, so this preview always shows the "today" label and never the
        // formatted-date branch.
        LoanConfirmationDateSection(
            selectedDate = Date(),
            onDatePickerClicked = {},
        )
    }

/**
 * All three values are shown exactly as passed; this section does no formatting, so callers must
 * pass display-ready strings.
 */
@Composable
private fun LoanConfirmationInfoSection(
    contractNumber: String,
    balance: String,
    maturityDate: String,
) {
    Column {
        labelValueListItem(
            label = stringResource(R.string.loan_management_instalment_label_contract),
            value = contractNumber,
            singleValue = true,
        )

        labelValueListItem(
            label = stringResource(R.string.loan_management_instalment_label_balance),
            value = balance,
            singleValue = true,
        )

        labelValueListItem(
            label = stringResource(R.string.loan_management_statement_label_maturity_date),
            value = maturityDate,
            singleValue = false,
        )

        // The large separator closes the info block.
        SeparatorUDS(size = SeparatorSize.LARGE)
    }
}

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
