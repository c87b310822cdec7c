package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.UdsButtonStack
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePickerWidget
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.util.localDateToDate
import cz.rb.app.smartphonebanking.R
import java.util.Date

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
        // Remembered without keys, so this is computed once for the composition; a later loan with
        // a different installment date keeps the first value. If the date fails to parse, maxDate
        // is null.
        mutableStateOf(
            FormattingUtils.parseDate(loan.nextInstallmentDate)?.dateToLocalDate()?.n0(1L)
                ?.localDateToDate()
        )
    }
    // Keyed on date, so a new date from the caller discards the user's pick; otherwise the pick
    // survives recomposition.
    var balanceSelectedDate by remember(date) { mutableStateOf(date) }

    return bottomSheetConfig(
        content = {
            Column {
                DatePickerWidget(
                    date = balanceSelectedDate,
                    datePicker = DateFilter(Date(), maxDate),
                    callback = { balanceSelectedDate = it },
                    spacing = UnifiedDesignSystemTheme.spaces.medium
                )
                // Reports the current time straight away, ignoring the picker selection and
                // skipping the confirm step.
                ScaffoldSubButton(
                    title = stringResource(id = R.string.loan_management_statement_picker_today),
                    onClick = { onButtonClick(Date()) }
                )

                // Confirm and the header's finished action both report the same picked date. Close
                // reports no date, so the caller keeps its previous one.
                UdsButtonStack(
                    orientation = ButtonStackOrientation.Horizontal,
                    defaultButton = ButtonStackUDSContent(
                        title = stringResource(id = R.string.button_confirm),
                        style = ButtonStyle.Contained,
                        onClick = { onButtonClick(balanceSelectedDate) }
                    ),
                    elevated = ButtonStackUDSContent(
                        title = stringResource(id = R.string.button_close),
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
        screenState = screenState,
        isModal = true
    )
}
