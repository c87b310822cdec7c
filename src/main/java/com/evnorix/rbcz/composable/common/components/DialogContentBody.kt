/*
 * Lays out a date picker dialog body: a header above a footer in one column, both fed from fields
 * set at construction. The footer is enabled only when filter.isSelectable(date) and inputValid
 * both hold.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Date

public class DialogContentBody(
    private val date: Date?,
    private val filter: DateFilter,
    private val title: String,
    private val onDateSet: ((Date) -> Unit)?,
    private val setInputValid: (valid: Boolean) -> Unit,
    private val errorMessage: String,
    private val onDismiss: (() -> Unit)?,
    private val onResult: ((Date?) -> Unit)?,
    private val inputValid: Boolean,
    private val extraButton: DatePickerExtraButton?,
) {
    @Composable
    public fun Content() {
        // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width, so the
        // header and footer share one width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A weight with fill = false lets the header shrink to leave room for the footer, but
            // it never grows beyond its own measured size.
            DatePickerHeader(
                modifier = Modifier.weight(1f, fill = false),
                date = date,
                filter = filter,
                title = title,
                onDateSet = onDateSet,
                setInputValid = setInputValid,
                errorMessage = errorMessage,
            )
            DatePickerFooter(
                onDismiss = onDismiss,
                onResult = onResult,
                date = date,
                enabled = filter.isSelectable(date) && inputValid,
                extraButton = extraButton,
            )
        }
    }
}
