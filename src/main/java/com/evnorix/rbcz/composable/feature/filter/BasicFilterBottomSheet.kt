package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipsChoiceStack
import com.garmeren.mobrix.design.controls.createChipsContent
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePickerWidget
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import cz.rb.app.smartphonebanking.R
import java.util.Date

/**
 * The basic filter of a history, starting at the default direction and dates. The screen's
 * [settings] decide what the sheet offers: the account flag the custom date range, the payment
 * flag the "all" direction chip.
 */
@Composable
fun rememberBasicTransactionFilterState(
    settings: FilterSettings,
    direction: MutableState<TransactionDirection?> = rememberSaveable { mutableStateOf<TransactionDirection?>(TransactionFilter.defaultDirection()) },
    fromDate: MutableState<Date?> = rememberSaveable { mutableStateOf<Date?>(TransactionFilter.defaultFromDate()) },
    toDate: MutableState<Date?> = rememberSaveable { mutableStateOf<Date?>(TransactionFilter.defaultToDate()) },
): TransactionFilterState.BasicTransactionFilterState = remember(settings, direction, fromDate, toDate) {
    TransactionFilterState.BasicTransactionFilterState(
        direction = direction,
        fromDate = fromDate,
        toDate = toDate,
        includeCustom = settings.accountFlag,
        includeAll = settings.paymentFlag,
    )
}

/**
 * The content of the basic filter sheet: the direction chips and, when the state includes the
 * custom range, the from and to dates (from never after to, neither after today). Choices are
 * written into [filterState] at once; the screen applies them with its own buttons.
 */
@Composable
fun FilterBottomSheet(filterState: TransactionFilterState.BasicTransactionFilterState) {
    val directions = if (filterState.isIncludeAll()) {
        TransactionDirection.entries
    } else {
        TransactionDirection.entries.filter { it != TransactionDirection.ALL }
    }
    val allLabel = stringResource(R.string.transactions_filter_label_direction_all)
    val inLabel = stringResource(R.string.transactions_filter_label_direction_in)
    val outLabel = stringResource(R.string.transactions_filter_label_direction_out)
    Column {
        WidgetHeaderUDS(
            title = stringResource(R.string.transactions_filter_label_payment_direction),
            size = WidgetHeaderSize.Default
        )
        ChipsChoiceStack(
            items = directions.map { direction ->
                createChipsContent(direction) {
                    when (it) {
                        TransactionDirection.ALL -> allLabel
                        TransactionDirection.IN -> inLabel
                        TransactionDirection.OUT -> outLabel
                    }
                }
            },
            choice = filterState.direction,
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
            appearance = ChipAppearance.Selected,
            // Without the "all" chip, deselecting both directions means every transaction.
            unSelectable = !filterState.isIncludeAll(),
            scrollable = false
        )
        if (filterState.isIncludeCustom()) {
            val today = Date()
            WidgetHeaderUDS(
                title = stringResource(R.string.transactions_filter_label_from),
                size = WidgetHeaderSize.Default
            )
            DatePickerWidget(
                date = filterState.fromDate.value ?: TransactionFilter.defaultFromDate(),
                dateFilter = DateFilter(initialMaxDate = filterState.toDate.value ?: today),
                onDateChanged = { filterState.fromDate.value = it }
            )
            WidgetHeaderUDS(
                title = stringResource(R.string.transactions_filter_label_to),
                size = WidgetHeaderSize.Default
            )
            DatePickerWidget(
                date = filterState.toDate.value ?: TransactionFilter.defaultToDate(),
                dateFilter = DateFilter(initialMinDate = filterState.fromDate.value, initialMaxDate = today),
                onDateChanged = { filterState.toDate.value = it }
            )
        }
    }
}
