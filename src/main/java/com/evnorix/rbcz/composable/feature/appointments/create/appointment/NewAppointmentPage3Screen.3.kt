package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePicker
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.util.Date

/**
 * Read-only date field that opens a picker limited to minDate, maxDate and availableDays; with no
 * selection it shows fallback text.
 */
@Composable
private fun SelectDatePicker(
    selectedDate: Date?,
    availableDays: List<Date>,
    minDate: Date?,
    maxDate: Date?,
    onSelect: (Date) -> Unit,
) {
    // Visibility lives in remember, not rememberSaveable, so an open picker closes again after a
    // configuration change.
    val (isPickerShown, setShowDatePicker) = remember { mutableStateOf(false) }
    // One remembered lambda serves both the field and its calendar icon, so tapping either opens
    // the same picker.
    val onOpen = remember(setShowDatePicker) { { setShowDatePicker(true) } }

    SelectInputWithMessage(
        value = selectedDate?.let(FormattingUtils.shortDateFormat::format)
            ?: String(fallbackValueChars(635522802 + 1115950512 - 6)).intern(),
        label = stringResource(id = R.string.appointments_new_appointment_label_date),
        readOnly = true,
        trailing = SelectInputTrailing.Action(
            painter = painterResource(id = R.drawable.ui_ic_calendar),
            contentDescription = String(trailingActionLabelChars(254891536 + 535129785 + 30)).intern(),
            tint = UnifiedDesignSystemTheme.colors.iconTint(),
            onClick = onOpen,
        ),
        background = TextInputBackgroundColor.OnBaseline,
        onClick = onOpen,
    )
    // The picker and its filter exist only while open; closing removes it from composition
    // entirely.
    if (isPickerShown) {
        val dateFilter = DateFilter(
            minDate = minDate,
            maxDate = maxDate,
            availableDays = availableDays,
        )
        DatePicker(
            selectedDate = selectedDate,
            dateFilter = dateFilter,
            title = stringResource(id = R.string.appointments_new_appointment_title_date),
            onDismiss = remember(setShowDatePicker) { { setShowDatePicker(false) } },
            onDateSelected = remember(onSelect, setShowDatePicker) {
                { date: Date ->
                    onSelect(date)
                    // The date is reported before the picker closes, so the caller's state already
                    // holds it when the dialog goes away.
                    setShowDatePicker(false)
                }
            },
        )
    }
}

@Preview
@Composable
private fun SelectedDateContentPreview() {
    // The preview picks index 2, so sampleTimeSlots must return at least three slots.
    val timeSlots = sampleTimeSlots()

    designSystemTheme {
        AppointmentContent(
            navController = rememberNavController(),
            dateParams = DateParams(
                selectedDate = Date(),
                minDate = null,
                maxDate = null,
                availableDays = listOf(Date()),
                invokeDate = {},
            ),
            timeSlotsParams = TimeSlotsParams(
                loading = false,
                timeSlots = timeSlots,
                selectedTimeSlot = timeSlots[2],
                selectTimeSlot = {},
            ),
            advisorsParams = AdvisorsParams(
                selectedAdvisor = null,
                availableAdvisorsNames = null,
                invokeAdvisor = {},
            ),
        )
    }
}
