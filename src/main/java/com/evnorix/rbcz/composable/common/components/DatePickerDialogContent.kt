/*
 * Holds a date picker's settings and, when invoked inside composition, renders them as a
 * DatePickerSheet. Dismissal is handed to onDismissWithFocus unchanged. A picked date first clears
 * focus through focusManager and only then reaches onResult.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import java.util.Date

private class DatePickerDialogContent(
    private val selectedDate: Date?,
    private val filter: DateFilter,
    private val title: String?,
    private val errorMessage: String?,
    private val extraButton: DatePickerExtraButton?,
    private val onDismissWithFocus: () -> Unit,
    private val focusManager: FocusManager,
    private val onResult: (Date) -> Unit,
) {
    /**
     * Must be called from a composable context, because it emits the sheet directly.
     */
    @Composable
    operator fun invoke() {
        DatePickerSheet(
            selectedDate = selectedDate,
            filter = filter,
            title = title,
            errorMessage = errorMessage,
            extraButton = extraButton,
            onDismiss = onDismissWithFocus,
            onDateSelected = { date: Date ->
                focusManager.clearFocus()
                onResult(date)
            },
        )
    }
}
