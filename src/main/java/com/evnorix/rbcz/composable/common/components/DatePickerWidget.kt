package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * An inline calendar. Only the days the filter allows can be picked; each pick is reported at
 * once through onDateChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerWidget(
    date: Date,
    dateFilter: DateFilter = DateFilter(),
    horizontalPadding: Dp = 0.dp,
    onDateChanged: (Date) -> Unit,
) {
    val selectableDates = remember(dateFilter) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = dateFilter.isSelectable(localDay(utcTimeMillis))
        }
    }
    val state = rememberDatePickerState(
        initialSelectedDateMillis = utcDay(date),
        selectableDates = selectableDates,
    )
    // The state keeps the initial day as its UTC midnight: only a day picked since is reported.
    val initial = remember { state.selectedDateMillis }
    LaunchedEffect(state.selectedDateMillis) {
        state.selectedDateMillis?.let { if (it != initial) onDateChanged(localDay(it)) }
    }
    DatePicker(
        state = state,
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(
            containerColor = UnifiedDesignSystemTheme.colors.background,
            selectedDayContainerColor = UnifiedDesignSystemTheme.colors.primary,
            todayDateBorderColor = UnifiedDesignSystemTheme.colors.primary,
        ),
    )
}

/** The picker counts days as UTC midnights; the app's dates are local midnights. */
private fun localDay(utcTimeMillis: Long): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcTimeMillis }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}

/** The UTC midnight of the local day that holds the given date, as the picker counts days. */
private fun utcDay(date: Date): Long {
    val local = Calendar.getInstance().apply { time = date }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
