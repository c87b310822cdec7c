package com.evnorix.rbcz.composable.feature.filter

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DateLimit
import com.evnorix.rbcz.util.Formatter
import java.util.Calendar
import java.util.Date

/**
 * A date of a period filter: its label and the chosen date; a tap opens a date picker titled
 * [datePickerTitle]. The other end of the period ([dateOpposite]) bounds the choice: a From date
 * ([DateLimit.MIN]) can be no later than it, a To date ([DateLimit.MAX]) no earlier.
 */
@Composable
internal fun DateInputText(
    dateState: MutableState<Date?>,
    dateOpposite: MutableState<Date?>,
    limit: DateLimit,
    label: String,
    datePickerTitle: String,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showDatePicker(context, dateState, dateOpposite.value, limit, datePickerTitle) }
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
    ) {
        Text(text = label, style = UnifiedDesignSystemTheme.typography.caption)
        Text(text = Formatter.formatDate(dateState.value), style = UnifiedDesignSystemTheme.typography.body)
    }
}

private fun showDatePicker(
    context: Context,
    dateState: MutableState<Date?>,
    opposite: Date?,
    limit: DateLimit,
    title: String,
) {
    val calendar = Calendar.getInstance().apply { time = dateState.value ?: opposite ?: Date() }
    val dialog = DatePickerDialog(
        context,
        { _, year, month, day ->
            dateState.value = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )
    dialog.setTitle(title)
    opposite?.let {
        when (limit) {
            DateLimit.MIN -> dialog.datePicker.maxDate = it.time
            DateLimit.MAX -> dialog.datePicker.minDate = it.time
        }
    }
    dialog.show()
}
