package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import java.util.Date

// Reads and writes the int held by a Compose state
private var MutableIntState.currentCounter: Int
    get() {
        return intValue
    }
    set(value) {
        intValue = value
    }

@Preview
@Composable
private fun ContentPreview() {
    // The slots[0] passed as the selected slot below throws if this sample list is empty.
    val slots = sampleTimeSlots()
    val branches = sampleAdvisors()
    designSystemTheme {
        // Date() serves as both the selected date and the only allowed date, so the current moment
        // is always a selectable day.
        AppointmentContent(
            controller = rememberNavController(),
            dateParams = DateParams(
                date = Date(),
                openCalendarAction = null,
                dateDescription = null,
                allowedDates = listOf(Date()),
                onDateSelected = {}
            ),
            timesParams = TimeSlotsParams(
                noDataAvailable = false,
                selectedSlot = slots[0],
                slots = slots,
                onSlotSelected = {}
            ),
            advisorsParams = AdvisorsParams(
                selectedBranch = null,
                branches = branches,
                invokeSelector = {}
            )
        )
    }
}

@Preview
@Composable
private fun EmptyContentPreview() {
    designSystemTheme {
        // Every params object is null here, so this preview covers the no-data case of each
        // section.
        AppointmentContent(
            controller = rememberNavController(),
            timesParams = null,
            dateParams = null,
            advisorsParams = null
        )
    }
}
