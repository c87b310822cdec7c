/*
 * Records the height of a laid-out element in shared integer state, which scrollToAdvisors can
 * then use as its scroll target.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SlotsPositionCallback(
    private val timeSlotsParams: TimeSlotsParams,
    private val listOfAdvisorsYPosition: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Updates only while slots are loaded and none is selected; otherwise the stored value
        // stays as it was.
        if (timeSlotsParams.slots != null && timeSlotsParams.selectedSlot == null) {
            // Stores the height, not a position, so an element 320 pixels tall sets the value to
            // 320.
            listOfAdvisorsYPosition.intValue = coordinates.size.height
        }
    }
}
