/*
 * Captures a date picker dialog's values and callbacks in an object whose composable invoke()
 * renders DialogContentBody with them, so the dialog content can be passed around as a value.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import java.util.Date

class DialogContentLambda(
    private val date: Date,
    private val filter: DateFilter,
    private val title: String,
    private val onDateSet: (Date) -> Unit,
    private val setInputValid: (Boolean) -> Unit,
    private val errorMessage: String,
    private val onDismiss: () -> Unit,
    private val onResult: (Date) -> Unit,
    private val inputValid: Boolean,
    private val extraButton: DatePickerExtraButton
) {
    @Composable
    operator fun invoke() {
        // Makes bodyLarge the default style for any text inside the body that sets no style
        // itself.
        ProvideTextStyle(MaterialTheme.typography.bodyLarge) {
            // Arguments go positionally in constructor order.
            DialogContentBody(
                date,
                filter,
                title,
                onDateSet,
                setInputValid,
                errorMessage,
                onDismiss,
                onResult,
                inputValid,
                extraButton
            )
        }
    }
}
