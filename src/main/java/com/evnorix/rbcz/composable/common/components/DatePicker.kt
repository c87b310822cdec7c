package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.util.Date

/**
 * A calendar dialog limited by [dateFilter]; a picked day is reported through [onDateSelected] at
 * once. Without a selection it opens on today, moved into the filter's range.
 */
@Composable
fun DatePicker(
    selectedDate: Date?,
    dateFilter: DateFilter,
    title: String?,
    onDismiss: () -> Unit,
    onDateSelected: (Date) -> Unit,
) {
    val initial = remember(selectedDate, dateFilter) { selectedDate ?: dateFilter.clamp(Date()) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(color = UnifiedDesignSystemTheme.colors.background) {
            Column {
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
                        color = UnifiedDesignSystemTheme.colors.textPrimary,
                    )
                }
                DatePickerWidget(date = initial, dateFilter = dateFilter, onDateChanged = onDateSelected)
            }
        }
    }
}
