/*
 * Applies a picked due date: it stores the Date, stores its formatted display text, then has the
 * view model validate the date.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import android.content.Context
import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDueDate
import java.util.Date

class InstallmentDueDateSelector(
    private val context: Context,
    private val viewModel: CreditCardRepaymentViewModel,
    private val dueDateState: MutableState<Date?>,
    private val dueDateStrState: MutableState<String>
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        dueDateState.value = date
        // The formatted string is kept in its own state, so the display text and the Date change
        // together on each pick.
        dueDateStrState.value =
            formatDueDate(
            context,
            date,
            false,
            false,
            null
        )
        // Validation runs last, after both the date and its display string are stored.
        viewModel.validateDueDate(date)
    }
}
