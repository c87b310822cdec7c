/*
 * Holds the state for a time-slot picker; a selection is reported back as an Int through
 * onSlotSelected.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.TimeSlot

internal data class TimeSlotsParams(

    val isLoading: Boolean,
    val selectedSlot: TimeSlot?,
    val slots: List<TimeSlot>?,
    val onSlotSelected: (Int) -> Unit,

)
